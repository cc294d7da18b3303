package cameracore;

import java.util.ArrayList;

/**
 * The observers of a registry, in order of registration.
 */
public class ObserverStore {
    public final ArrayList items = new ArrayList<>();
}

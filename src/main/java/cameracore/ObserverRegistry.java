package cameracore;

import java.util.HashMap;

/**
 * Keeps the observers of a camera state, in order of registration and with their executors.
 */
public class ObserverRegistry {
    public final ObserverStore store = new ObserverStore();
    /** Each observer mapped to the executor it is told on. */
    public final HashMap observers = new HashMap<>();
}

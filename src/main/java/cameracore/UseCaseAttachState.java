package cameracore;

import java.util.LinkedHashMap;

/**
 * The attach state of each use case of a camera, by use case name.
 */
public class UseCaseAttachState {
    public final LinkedHashMap<String, UseCaseAttachInfo> attachInfoByName = new LinkedHashMap<>();
}

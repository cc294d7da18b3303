package cameracore;

/**
 * The registry used by the camera pipeline.
 */
public class ObserverRegistryImpl extends ObserverRegistry {
}

package cameracore;

/**
 * Identifies one surface handed to the camera; compared by identity.
 */
public class SurfaceHandle {
}

package video;

import cameracore.SurfaceHandle;

/**
 * Keeps the video pipeline matched to its current surface.
 */
public abstract class VideoOutputController {
    public SurfaceHandle currentSurface;

    /** Rebuilds the pipeline for the current surface. */
    public abstract void reconfigure();
}

package util;

import android.graphics.Rect;
import android.util.Size;
import camera.CameraHandle;

/**
 * How an output is cut and turned from its input.
 */
public final class TransformSpec {
    public final Size resolution;
    public final Rect cropRect;
    /** Null when the input carries no camera transform. */
    public final CameraHandle camera;
    public final int rotationDegrees;
    public final boolean mirroring;

    public TransformSpec(Size resolution, Rect cropRect, CameraHandle camera, int rotationDegrees, boolean mirroring) {
        this.resolution = resolution;
        this.cropRect = cropRect;
        this.camera = camera;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}

package output;

import android.graphics.Rect;
import android.util.Size;

/**
 * One output that a surface processor makes from its input.
 */
public final class OutputConfig {
    public final int targets;
    public final int format;
    public final Size size;
    /** The part of the input this output shows. */
    public final Rect cropRect;
    public final int rotationDegrees;
    public final boolean mirroring;

    public OutputConfig(int targets, int format, Size size, Rect cropRect, int rotationDegrees, boolean mirroring) {
        this.targets = targets;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}

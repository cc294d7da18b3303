package camutil;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

/**
 * Geometry helpers for surface transforms.
 */
public final class Transforms {
    private static final RectF NORMALIZED = new RectF(-1, -1, 1, 1);

    private Transforms() {
    }

    /**
     * Maps src onto dst: src is scaled to the normalized square, rotated clockwise, mirrored
     * horizontally when asked, then scaled to dst.
     */
    public static Matrix rectToRect(RectF src, RectF dst, int rotationDegrees, boolean mirror) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(src, NORMALIZED, Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotationDegrees);
        if (mirror) {
            matrix.postScale(-1, 1);
        }
        Matrix toDst = new Matrix();
        toDst.setRectToRect(NORMALIZED, dst, Matrix.ScaleToFit.FILL);
        matrix.postConcat(toDst);
        return matrix;
    }

    public static RectF sizeToRectF(Size size) {
        return new RectF(0, 0, size.getWidth(), size.getHeight());
    }

    public static Size rectSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    /** Width and height swap at 90 and 270 degrees. */
    public static Size rotateSize(Size size, int rotationDegrees) {
        return rotationDegrees % 180 == 0 ? size : new Size(size.getHeight(), size.getWidth());
    }

    /** True when the aspect ratios agree, allowing each side to be off by one pixel from rounding. */
    public static boolean hasMatchingAspect(Size a, Size b) {
        return (a.getWidth() + 1f) / (a.getHeight() - 1f) >= (b.getWidth() - 1f) / (b.getHeight() + 1f)
                && (b.getWidth() + 1f) / (b.getHeight() - 1f) >= (a.getWidth() - 1f) / (a.getHeight() + 1f);
    }
}

// Stand-in for a core library class (an icon), written from this project's calls only.
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;

/**
 * An icon made from a bitmap.
 */
public class IconCompat {
    public final Bitmap bitmap;

    private IconCompat(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** An icon showing the bitmap. */
    public static IconCompat d(Bitmap bitmap) {
        return new IconCompat(bitmap);
    }
}

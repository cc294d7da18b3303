package s;

import android.media.ImageWriter;

/**
 * Hears when an image writer releases an image.
 */
public interface o2_2 extends ImageWriter.OnImageReleasedListener{
}

package s;

import android.media.ImageWriter;

/**
 * Hears when an image writer releases an image.
 */
public interface ImageReleasedListener extends ImageWriter.OnImageReleasedListener{
}

package h5;

import android.graphics.Bitmap;

/**
 * Takes a bitmap.
 */
public interface BitmapConsumer{
  void i(Bitmap bitmap);
}

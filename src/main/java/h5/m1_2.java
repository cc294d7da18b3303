package h5;

import android.graphics.Bitmap;

/**
 * Takes a bitmap.
 */
public interface m1_2{
  void i(Bitmap bitmap);
}

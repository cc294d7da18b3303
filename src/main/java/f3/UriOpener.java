package f3;

import android.net.Uri;

/**
 * Opens URIs; A is set while one is pending.
 */
public abstract class UriOpener{
  public boolean A;
  public abstract void d(Uri uri);
}

package h5;

import android.graphics.Typeface;

/**
 * Receives the outcome of a font request.
 */
public interface FontCallback {

    /** The font was retrieved. */
    void e(Typeface typeface);

    /** The font could not be retrieved. */
    void notifyFailed();
}

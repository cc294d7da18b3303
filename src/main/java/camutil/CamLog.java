/*
 * A static helper that passes debug messages straight to Log.d.
 */
package camutil;

import android.util.Log;

/**
 * Camera logging.
 */
public final class CamLog {

    private CamLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}

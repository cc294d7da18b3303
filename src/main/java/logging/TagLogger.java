/*
 * Static wrappers over android.util.Log at debug, warning and error priority; warnWithCause also
 * logs the throwable.
 */
package logging;

import android.util.Log;

/**
 * Logs under a tag.
 */
public final class TagLogger {

    /**
     * The class is never instantiated.
     */
    private TagLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnWithCause(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}

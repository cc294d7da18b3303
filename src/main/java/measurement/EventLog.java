/*
 * Three channels write to android.util.Log under the tag "EventLog" at error, warning and verbose
 * priority. Each formats a message followed by its arguments.
 */
package measurement;

import android.util.Log;

/**
 * The analytics log, one channel per priority.
 */
public final class EventLog {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel verbose = new Channel(Log.VERBOSE);

    /** Marks a value as safe to log as it is. */
    public static Object safeArg(String value) {
        // String.valueOf turns null into "null" rather than throwing.
        return String.valueOf(value);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void logPair(String message, Object first, Object second) {
            // For example, ("Retry", 2, 8) logs "Retry: 2, 8".
            Log.println(priority, "EventLog", message + ": " + first + ", " + second);
        }

        public void logTriple(String message, Object first, Object second, Object third) {
            Log.println(priority, "EventLog", message + ": " + first + ", " + second + ", " + third);
        }

        /**
         * The value comes first among the parameters but last in the logged text.
         */
        public void logValue(Object value, String message) {
            Log.println(priority, "EventLog", message + ": " + value);
        }
    }
}

package clock;

import android.os.SystemClock;

/**
 * Milliseconds since boot, not counting deep sleep.
 */
public class UptimeSource {
    public final int kind;

    public UptimeSource(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return SystemClock.uptimeMillis();
    }
}

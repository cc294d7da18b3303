package measurement;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a registrar step after a delay on the main thread. Kind 1 registers the next trigger URI.
 * Scheduling again replaces the earlier run.
 */
public final class DelayedTask implements Runnable {
    public final Object registrar;
    public final Object runtime;
    public final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DelayedTask(TriggerRegistrar registrar, AnalyticsRuntime runtime, int kind) {
        this.registrar = registrar;
        this.runtime = runtime;
        this.kind = kind;
    }

    public void schedule(long delayMs) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMs);
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((TriggerRegistrar) registrar).registerNext();
        }
    }
}

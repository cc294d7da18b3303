package measurement;

import android.os.Handler;

/**
 * Runs a registrar step after a delay on the registrar's thread. Kind 1 registers the next
 * trigger URI. Scheduling again replaces the earlier run.
 */
public final class DelayedTask implements Runnable {
    public final Object registrar;
    public final Object runtime;
    public final int kind;

    public DelayedTask(TriggerRegistrar registrar, AnalyticsRuntime runtime, int kind) {
        this.registrar = registrar;
        this.runtime = runtime;
        this.kind = kind;
    }

    public void schedule(long delayMs) {
        Handler handler = ((TriggerRegistrar) registrar).handler;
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

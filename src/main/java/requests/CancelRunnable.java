package requests;

import android.os.Handler;
import app.holder.MultiRoleHolder;
import async.ScheduledCompleter;

/**
 * Kind 4, on a kind-19 holder: when its future is cancelled before the scheduled job ran, takes
 * the job off the handler.
 */
public class CancelRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CancelRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        MultiRoleHolder holder = (MultiRoleHolder) target;
        ScheduledCompleter job = (ScheduledCompleter) holder.third;
        if (job.completerRef.getAndSet(null) != null) {
            ((Handler) holder.first).removeCallbacks(job);
        }
    }
}

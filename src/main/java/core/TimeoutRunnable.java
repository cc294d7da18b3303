package core;

import app.holder.MultiRoleHolder;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import transform.MultiCallback;

/**
 * A scheduled timeout; the kind selects what it ends.
 */
public final class TimeoutRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TimeoutRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // Kind 0 (a kind-29 holder): the flag in second is set once, so the callback in
            // third hears of the timeout only if nothing has set the flag before.
            MultiRoleHolder holder = (MultiRoleHolder) target;
            if (((AtomicBoolean) holder.second).compareAndSet(false, true)) {
                ((MultiCallback) holder.third).onFailure(new TimeoutException());
            }
        }
    }
}

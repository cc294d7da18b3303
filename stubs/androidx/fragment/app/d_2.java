// Stand-in for an androidx.fragment library class, written from this project's calls only.
package androidx.fragment.app;

import funcs.MultiFunction;
import scheduling.DefaultEventScheduler;

/**
 * The task that hands one logged event (record, for context) to its scheduler, then tells the
 * callback that scheduling went well (null).
 */
public class d_2 implements Runnable {
    public final Object scheduler;
    public final Object context;
    public final Object callback;
    public final Object record;

    public d_2(Object scheduler, Object context, Object callback, Object record) {
        this.scheduler = scheduler;
        this.context = context;
        this.callback = callback;
        this.record = record;
    }

    @Override
    public void run() {
        DefaultEventScheduler target = (DefaultEventScheduler) scheduler;
        synchronized (target.scheduled) {
            target.scheduled.add(this);
        }
        ((MultiFunction) callback).apply(null);
    }
}

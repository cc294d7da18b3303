// Stand-in for an androidx.fragment library class, written from this project's calls only.
package androidx.fragment.app;

import app.holder.MultiRoleHolder;
import funcs.MultiFunction;
import java.util.Map;
import processing.SurfaceEdgeNode;
import scheduling.DefaultEventScheduler;

/**
 * The task that hands one logged event (record, for context) to its scheduler, then tells the
 * callback that scheduling went well (null); of kind 21, it links an invalidated output edge again.
 */
public class EventTask implements Runnable {
    public final Object scheduler;
    public final Object context;
    public final Object callback;
    public final Object record;
    public final int kind;

    public EventTask(Object scheduler, Object context, Object callback, Object record) {
        this.scheduler = scheduler;
        this.context = context;
        this.callback = callback;
        this.record = record;
        this.kind = 0;
    }

    /** Kind 21: holder, its input edge, and the output entry to link again. */
    public EventTask(Object holder, Object inputEdge, Object entry, int kind) {
        this.scheduler = holder;
        this.context = inputEdge;
        this.callback = entry;
        this.record = null;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 21) {
            ((MultiRoleHolder) scheduler).linkOutputEdge((SurfaceEdgeNode) context, (Map.Entry<?, ?>) callback);
            return;
        }
        DefaultEventScheduler target = (DefaultEventScheduler) scheduler;
        synchronized (target.scheduled) {
            target.scheduled.add(this);
        }
        ((MultiFunction) callback).apply(null);
    }
}

package mediautil;

import state.StateHolder;

/**
 * A task on a state holder; kind 1 shows a new value on the holder's foreground side.
 */
public class IndexedTask implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public IndexedTask(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((StateHolder) target).foregroundValue = value;
        }
    }
}

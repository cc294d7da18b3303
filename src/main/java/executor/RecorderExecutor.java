package executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the recorder's tasks one at a time, in the order given, on the delegate.
 */
public final class RecorderExecutor implements Executor {
    private final Executor delegate;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private boolean draining;

    public RecorderExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
            if (draining) {
                return;
            }
            draining = true;
        }
        delegate.execute(this::drain);
    }

    private void drain() {
        Runnable next = null;
        try {
            while (true) {
                synchronized (tasks) {
                    next = tasks.poll();
                    if (next == null) {
                        draining = false;
                        return;
                    }
                }
                next.run();
            }
        } finally {
            // A task that throws ends this drain; the rest run on the delegate again.
            if (next != null) {
                synchronized (tasks) {
                    draining = false;
                    if (!tasks.isEmpty()) {
                        draining = true;
                        delegate.execute(this::drain);
                    }
                }
            }
        }
    }
}

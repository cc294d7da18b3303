package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs tasks on its delegate one at a time, in the order they were given.
 */
public class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor delegate;
    private boolean running;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        next();
    }

    /** Hands the oldest task to the delegate; the one after it follows once it ends. */
    private void next() {
        Runnable task;
        synchronized (tasks) {
            task = tasks.poll();
            running = task != null;
        }
        if (task == null) {
            return;
        }
        try {
            delegate.execute(() -> {
                try {
                    task.run();
                } finally {
                    try {
                        next();
                    } catch (RejectedExecutionException e) {
                        // The thread has ended after this task; nobody is left to hear of the tasks dropped.
                    }
                }
            });
        } catch (RuntimeException e) {
            // A rejected task is dropped; the tasks after it wait for the next execute().
            synchronized (tasks) {
                running = false;
            }
            throw e;
        }
    }
}

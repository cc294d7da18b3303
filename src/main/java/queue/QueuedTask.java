package queue;

/**
 * An action waiting in a queue.
 */
public class QueuedTask {
    public final Runnable action;

    public QueuedTask(Runnable action) {
        this.action = action;
    }
}

package tasks;

/**
 * Told when a task ends.
 */
public interface CompletionListener {

    void cancelTask(TaskResult callback);
}

package tasks;

/**
 * The outcome of a task.
 */
public class TaskResult {
}

package app.holder;

import java.util.concurrent.Callable;
import tasks.TaskSource;

/**
 * Kind 3: runs a blocking job (a Callable, such as an image download) and settles the task of
 * the TaskSource in argument with its result or its failure.
 */
public class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public TaskRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        TaskSource source = (TaskSource) argument;
        try {
            source.task.complete(((Callable<?>) target).call());
        } catch (Exception e) {
            source.task.completeExceptionally(e);
        }
    }
}

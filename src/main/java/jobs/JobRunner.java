package jobs;

/**
 * Runs a job, held in a controller.ValueHolder.
 */
public class JobRunner {
    public Object holder;
}

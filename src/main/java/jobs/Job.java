package jobs;

/**
 * A job and the tracker that follows it.
 */
public class Job {
    public Tracker tracker;

    /** Follows a job while it runs. */
    public interface Tracker {

        void stop();
    }
}

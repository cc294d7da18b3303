package scheduling;

import java.util.ArrayList;

/**
 * Queued tasks, run in order unless a blocker holds them back.
 */
public class Scheduler {
    public final ArrayList<queue.QueuedTask> pending = new ArrayList<>();
    public Object blocker;
}

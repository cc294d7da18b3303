package core;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Owns the scheduler that its timeouts run on.
 */
public class ScheduleOwner {
    public final ScheduledExecutorService scheduler;

    public ScheduleOwner(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}

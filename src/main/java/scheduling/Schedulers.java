package scheduling;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Schedulers shared by the whole process.
 */
public final class Schedulers {
    private static ScheduledExecutorService shared;

    private Schedulers() {
    }

    /** One daemon thread for delayed work, created on first use. */
    public static synchronized ScheduledExecutorService shared() {
        if (shared == null) {
            shared = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "shared-scheduler");
                thread.setDaemon(true);
                return thread;
            });
        }
        return shared;
    }
}

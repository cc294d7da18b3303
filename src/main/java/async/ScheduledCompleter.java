package async;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs a callable when posted and completes the attached completer with its result.
 */
public final class ScheduledCompleter implements Runnable {
    public final AtomicReference<i1.FutureCompleter> completerRef = new AtomicReference<>();
    private final Callable<?> callable;

    public ScheduledCompleter(Callable<?> callable) {
        this.callable = callable;
    }

    /** A completer already taken, by a cancel or an earlier run, is not completed again. */
    @Override
    public void run() {
        i1.FutureCompleter completer = completerRef.getAndSet(null);
        if (completer == null) {
            return;
        }
        try {
            completer.b(callable.call());
        } catch (Exception e) {
            completer.d(e);
        }
    }
}

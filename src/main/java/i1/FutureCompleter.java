package i1;

import java.util.concurrent.Executor;

/**
 * Resolves its future from a callback.
 */
public class FutureCompleter {
    public final CompleterFuture future = new CompleterFuture();

    /** Sets the value; false if the future was already done. */
    public boolean b(Object value) {
        return future.complete(value);
    }

    /** Sets the failure; false if the future was already done. */
    public boolean d(Throwable error) {
        return future.completeExceptionally(error);
    }

    /** Runs the listener on the executor if the future gets cancelled. */
    public void addCancellationListener(Runnable listener, Executor executor) {
        future.a(() -> {
            if (future.isCancelled()) {
                listener.run();
            }
        }, executor);
    }
}

package futures;

import async.PendingFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Helpers over listenable futures.
 */
public final class FutureOps {

    private FutureOps() {
    }

    /** Views a pending future as a listenable one. */
    public static f8.v_2 wrap(PendingFuture future) {
        return future;
    }

    /** Once the future is done, hands its value or its failure to the listener on the executor. */
    public static void addCallback(f8.v_2 future, ResultListener listener, Executor executor) {
        future.a(() -> {
            Object value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                listener.onFailure(e.getCause());
                return;
            } catch (CancellationException | InterruptedException e) {
                listener.onFailure(e);
                return;
            }
            listener.onSuccess(value);
        }, executor);
    }
}

package futures;

import async.PendingFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.function.Function;

/**
 * Helpers over listenable futures.
 */
public final class FutureOps {

    private FutureOps() {
    }

    /** Views a pending future as a listenable one. */
    public static f8.ListenableFuture wrap(PendingFuture future) {
        return future;
    }

    /** Once the future is done, hands its value or its failure to the listener on the executor. */
    public static void addCallback(f8.ListenableFuture future, ResultListener listener, Executor executor) {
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

    /**
     * Once the input is done, applies the function to its value on the executor; the result
     * completes as the future the function returns does. A failed input fails the result.
     */
    public static f8.ListenableFuture transformAsync(f8.ListenableFuture input, Function<Object, f8.ListenableFuture> function, Executor executor) {
        i1.FutureCompleter result = new i1.FutureCompleter();
        input.a(() -> {
            try {
                f8.ListenableFuture next = function.apply(input.get());
                next.a(() -> {
                    try {
                        result.b(next.get());
                    } catch (Exception e) {
                        result.d(e instanceof ExecutionException ? e.getCause() : e);
                    }
                }, Runnable::run);
            } catch (Exception e) {
                result.d(e instanceof ExecutionException ? e.getCause() : e);
            }
        }, executor);
        return result.future;
    }
}

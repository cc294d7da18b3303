/*
 * A CompletableFuture that also serves as a listenable future: a queues the listener onto the
 * executor after any completion, whether by value, failure or cancellation.
 */
package i1;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/**
 * The future that a FutureCompleter resolves.
 */
public class CompleterFuture extends CompletableFuture<Object> implements f8.ListenableFuture {

    @Override
    public void a(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}

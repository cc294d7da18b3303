package f8;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future that runs listeners once it completes.
 */
public interface ListenableFuture extends Future<Object> {

    /** Runs the listener on the executor once the future is done. */
    void a(Runnable listener, Executor executor);
}

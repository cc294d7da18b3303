package i1;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/**
 * The future that a completer (i) resolves.
 */
public class l_2 extends CompletableFuture<Object> implements f8.v_2 {

    @Override
    public void a(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}

package measurement;

import app.core.SwitchTask;
import futures.FutureOps;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.function.Function;

/**
 * Registers queued trigger URIs one at a time on its owner thread. The service starts one
 * registration and returns its future.
 */
public final class TriggerRegistrar {
    public final Object runtime;
    public boolean registering;
    public boolean backgroundRestricted;
    public int backoffSeconds = 1;
    public DelayedTask retryTask;

    private final Executor executor;
    private final Function<String, f8.v_2> service;
    private final Queue<TriggerUri> pending = new ArrayDeque<>();
    private final Thread owner = Thread.currentThread();

    public TriggerRegistrar(AnalyticsRuntime runtime, Executor executor, Function<String, f8.v_2> service) {
        this.runtime = runtime;
        this.executor = executor;
        this.service = service;
    }

    public void checkThread() {
        if (Thread.currentThread() != owner) {
            throw new IllegalStateException("Called on the wrong thread");
        }
    }

    public Queue<TriggerUri> pendingTriggers() {
        return pending;
    }

    /** Starts registering the next queued URI unless one is in flight. */
    public void registerNext() {
        checkThread();
        if (registering) {
            return;
        }
        TriggerUri uri = pending.poll();
        if (uri == null) {
            return;
        }
        registering = true;
        FutureOps.addCallback(service.apply(uri.uri), new SwitchTask(uri, 2, this), executor);
    }
}

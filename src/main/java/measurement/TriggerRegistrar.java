package measurement;

import android.os.Handler;
import app.core.SwitchTask;
import futures.FutureOps;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.Function;

/**
 * Registers queued trigger URIs one at a time on the handler's thread. The service starts one
 * registration and returns its future.
 */
public final class TriggerRegistrar {
    public final Object runtime;
    public boolean registering;
    public boolean backgroundRestricted;
    public int backoffSeconds = 1;
    public DelayedTask retryTask;

    public final Handler handler;
    private final Function<String, f8.ListenableFuture> service;
    private final Queue<TriggerUri> pending = new ArrayDeque<>();

    public TriggerRegistrar(AnalyticsRuntime runtime, Handler handler, Function<String, f8.ListenableFuture> service) {
        this.runtime = runtime;
        this.handler = handler;
        this.service = service;
    }

    public void checkThread() {
        if (!handler.getLooper().isCurrentThread()) {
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
        FutureOps.addCallback(service.apply(uri.uri), new SwitchTask(uri, 2, this), handler::post);
    }
}

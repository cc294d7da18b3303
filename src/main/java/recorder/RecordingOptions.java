/*
 * Recording.dispatch calls the listener on this executor for async events and on the calling
 * thread otherwise.
 */
package recorder;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Where a recording's events go.
 */
public final class RecordingOptions {
    public final Executor executor;
    public final Consumer<Object> listener;

    public RecordingOptions(Executor executor, Consumer<Object> listener) {
        this.executor = executor;
        this.listener = listener;
    }
}

package processing;

import android.view.Surface;
import function.ValueConsumer;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import org.apache.tika.parser.external.DispatchingRunnable;

/**
 * An output surface that a processor draws to.
 */
public class ProcessorOutput {
    public final Surface surface;
    /** Where the close listener runs. */
    public Executor executor;
    /** The ValueConsumer told when the processor must stop using the surface. */
    public final AtomicReference listener = new AtomicReference();
    public boolean closed;

    public ProcessorOutput(Surface surface) {
        this.surface = surface;
    }

    /** Hands the surface to a processor, which the listener tells to stop using it. */
    public Surface getSurface(Executor executor, ValueConsumer listener) {
        this.executor = executor;
        this.listener.set(listener);
        return surface;
    }

    /** Asks the processor to stop using the surface; a processor whose thread has ended let go of it already. */
    public void requestClose() {
        try {
            executor.execute(new DispatchingRunnable(this, 5, listener));
        } catch (RejectedExecutionException e) {
            // nothing left to tell
        }
    }

    public void close() {
        closed = true;
    }
}

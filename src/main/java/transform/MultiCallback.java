package transform;

import android.util.Log;
import app.holder.MultiRoleHolder;
import futures.ResultListener;
import org.apache.tika.parser.external.DispatchingRunnable;
import processing.ProcessorOutput;
import processing.SurfaceProcessorImpl;

/**
 * Receives the outcome of a future; the kind selects what is done with it.
 */
public final class MultiCallback implements ResultListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    /** The flag is accepted in the callers' form; kind 13 does not use it. */
    public MultiCallback(int kind, Object owner, Object target, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 13) {
            // The output of an edge (target) goes to the processor of the holder (owner), which
            // registers its surface on its own thread.
            SurfaceProcessorImpl processor = (SurfaceProcessorImpl) ((MultiRoleHolder) owner).first;
            ProcessorOutput output = (ProcessorOutput) result;
            processor.executeSafely(new DispatchingRunnable(processor, 3, output), output::close);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (kind == 13) {
            Log.w("SurfaceProcessorNode", "Downstream node failed to provide Surface.", throwable);
        }
    }
}

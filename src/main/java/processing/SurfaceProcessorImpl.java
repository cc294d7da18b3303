package processing;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A GL surface processor that can be released; work sent after the release takes its rejected path.
 */
public class SurfaceProcessorImpl extends GlSurfaceProcessor {
    public final AtomicBoolean released = new AtomicBoolean();

    /**
     * Closes the outputs and ends the GL thread, after the work already queued and once no input
     * surface is in use.
     */
    public void release() {
        if (released.getAndSet(true)) {
            return;
        }
        executor.execute(this::releaseIfUnused);
    }

    /** On the GL thread: finishes the release once it was asked for and no input surface is in use. */
    public void releaseIfUnused() {
        if (!released.get() || inputSurfaceCount > 0) {
            return;
        }
        for (ProcessorOutput output : outputSurfaces.keySet()) {
            output.close();
        }
        outputSurfaces.clear();
        renderer.outputSurfaces.clear();
        handler.getLooper().quitSafely();
    }

    /** Runs the task on the GL thread, or onRejected instead once the processor is released. */
    public void executeSafely(Runnable task, Runnable onRejected) {
        if (released.get()) {
            onRejected.run();
            return;
        }
        executor.execute(() -> (released.get() ? onRejected : task).run());
    }
}

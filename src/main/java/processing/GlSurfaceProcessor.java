package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import executors.SerialExecutor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

/**
 * Draws the camera's input surface onto its output surfaces, on its own GL thread.
 */
public class GlSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final ArrayList<PendingRequest> pendingRequests = new ArrayList<>();
    public final GlRenderer renderer = new GlRenderer();
    public final Map<ProcessorOutput, Surface> outputSurfaces = new LinkedHashMap<>();
    /** Input surfaces handed out and not yet returned. */
    public int inputSurfaceCount;
    /** The GL thread's handler. */
    public final Handler handler;
    /** Runs tasks in order on the GL thread; throws RejectedExecutionException once that thread has ended. */
    public final SerialExecutor executor;

    /** Starts the GL thread and initializes the renderer on it. */
    public GlSurfaceProcessor() {
        HandlerThread thread = new HandlerThread("GL Thread");
        thread.start();
        handler = new Handler(thread.getLooper());
        executor = new SerialExecutor(task -> {
            if (!handler.post(task)) {
                throw new RejectedExecutionException("The GL thread has ended.");
            }
        });
        executor.execute(renderer::init);
    }

    /** Latches the new input frame. */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        texture.updateTexImage();
    }
}

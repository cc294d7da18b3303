package dual;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import executors.SerialExecutor;
import java.util.LinkedHashMap;
import java.util.Map;
import processing.ProcessorOutput;

/**
 * Draws two camera inputs onto its output surfaces, on its own GL thread.
 */
public class DualInputProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final DualRenderer renderer = new DualRenderer();
    public final Map<ProcessorOutput, Surface> outputSurfaces = new LinkedHashMap<>();
    public int inputSurfaceCount;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public final Handler handler;
    public final SerialExecutor executor;

    /** Starts the GL thread and initializes the renderer on it. */
    public DualInputProcessor() {
        HandlerThread thread = new HandlerThread("Dual GL Thread");
        thread.start();
        handler = new Handler(thread.getLooper());
        executor = new SerialExecutor(handler::post);
        executor.execute(renderer::init);
    }

    /** Latches the new frames of both inputs; the secondary input drives this call. */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        if (primaryTexture != null) {
            primaryTexture.updateTexImage();
        }
        texture.updateTexImage();
    }
}

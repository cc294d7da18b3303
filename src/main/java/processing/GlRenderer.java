package processing;

import android.view.Surface;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the GL renderer that draws camera frames from an input texture to the registered
 * output surfaces: it keeps the surfaces and its GL thread, and draws nothing.
 */
public class GlRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean();
    /** The thread init() ran on. */
    public Thread glThread;
    /** The texture the input surface is bound to. */
    public int textureName;
    /** The latest transformation of the input, from its surface request. */
    public Object transformation;
    public final ArrayList<Surface> outputSurfaces = new ArrayList<>();

    /** Makes the calling thread the GL thread. */
    public void init() {
        glThread = Thread.currentThread();
        initialized.set(true);
    }

    public void registerOutputSurface(Surface surface) {
        outputSurfaces.add(surface);
    }

    public void unregisterOutputSurface(Surface surface) {
        outputSurfaces.remove(surface);
    }
}

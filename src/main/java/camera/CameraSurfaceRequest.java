package camera;

import android.util.Size;
import android.view.Surface;
import function.ValueConsumer;
import java.util.concurrent.Executor;

/**
 * The camera's request for a surface to draw into.
 */
public class CameraSurfaceRequest {
    /** Result: the camera is done with the surface. */
    public static final int RESULT_SURFACE_USED = 0;
    /** Result: the request had ended or had a surface already, so the surface was not taken. */
    public static final int RESULT_NOT_TAKEN = 1;

    public final Size resolution;
    /** Whether this is the primary of two inputs. */
    public final boolean primary;
    public Surface surface;
    public Executor transformationExecutor;
    public ValueConsumer transformationListener;
    private Executor resultExecutor;
    private ValueConsumer resultListener;
    private boolean ended;

    public CameraSurfaceRequest(Size resolution, boolean primary) {
        this.resolution = resolution;
        this.primary = primary;
    }

    /** The listener runs on the executor for each new transformation of the surface; null clears it. */
    public synchronized void setTransformationListener(Executor executor, ValueConsumer listener) {
        transformationExecutor = executor;
        transformationListener = listener;
    }

    /** Gives the surface; the listener gets a result code on the executor once it is no longer used. */
    public void provideSurface(Surface surface, Executor executor, ValueConsumer listener) {
        synchronized (this) {
            if (!ended && this.surface == null) {
                this.surface = surface;
                resultExecutor = executor;
                resultListener = listener;
                return;
            }
        }
        executor.execute(() -> listener.accept(RESULT_NOT_TAKEN));
    }

    /** Ends the request without a surface; false if one was already given or the request ended. */
    public synchronized boolean willNotProvideSurface() {
        if (ended || surface != null) {
            return false;
        }
        ended = true;
        return true;
    }

    /** Ends the request; a surface already given is no longer used. */
    public void invalidate() {
        ValueConsumer listener;
        synchronized (this) {
            if (ended) {
                return;
            }
            ended = true;
            listener = resultListener;
        }
        if (listener != null) {
            resultExecutor.execute(() -> listener.accept(RESULT_SURFACE_USED));
        }
    }
}

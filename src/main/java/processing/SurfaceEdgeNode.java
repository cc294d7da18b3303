package processing;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.Surface;
import camera.CameraHandle;
import camera.CameraSurfaceRequest;
import function.ValueConsumer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A stream between two surface nodes: its size and transform and the surface its consumer
 * provides. Targets, format, crop and target rotation are taken but not kept.
 */
public class SurfaceEdgeNode {
    public final StreamSpec streamSpec;
    public final Matrix sensorToBufferTransform;
    public final boolean hasCameraTransform;
    public final int rotationDegrees;
    public final boolean mirroring;
    /** Set once a consumer is linked; an invalidation clears it so one can link again. */
    public boolean consumerLinked;
    public SettableSurface settableSurface = new SettableSurface();
    public final List<Runnable> closeListeners = new ArrayList<>();
    private final List<Runnable> invalidatedListeners = new ArrayList<>();
    private boolean closed;

    public SurfaceEdgeNode(int targets, int format, StreamSpec streamSpec, Matrix sensorToBufferTransform,
            boolean hasCameraTransform, Rect cropRect, int rotationDegrees, int targetRotation, boolean mirroring) {
        this.streamSpec = streamSpec;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.hasCameraTransform = hasCameraTransform;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }

    /**
     * A request for this edge's surface: the surface provided to it becomes the edge's, and
     * invalidating it invalidates the edge.
     */
    public CameraSurfaceRequest createSurfaceRequest(CameraHandle camera, boolean primary) {
        SettableSurface target = settableSurface;
        return new CameraSurfaceRequest(streamSpec.resolution, primary) {
            @Override
            public void provideSurface(Surface provided, Executor executor, ValueConsumer listener) {
                super.provideSurface(provided, executor, listener);
                if (surface == provided) {
                    target.setSurface(provided);
                }
            }

            @Override
            public void invalidate() {
                super.invalidate();
                SurfaceEdgeNode.this.invalidate();
            }
        };
    }

    public void addOnInvalidatedListener(Runnable listener) {
        invalidatedListeners.add(listener);
    }

    public void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }

    /** Drops the surface and awaits a new one, so the edge can be linked again; not once closed. */
    public void invalidate() {
        if (closed) {
            return;
        }
        settableSurface.close();
        settableSurface = new SettableSurface();
        consumerLinked = false;
        for (Runnable listener : new ArrayList<>(invalidatedListeners)) {
            listener.run();
        }
    }

    /** Closes the surface and runs the close listeners; later calls do nothing. */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        settableSurface.close();
        for (Runnable listener : new ArrayList<>(closeListeners)) {
            listener.run();
        }
    }
}

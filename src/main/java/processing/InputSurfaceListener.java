package processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import camera.CameraSurfaceRequest;
import function.ValueConsumer;

/**
 * Releases an input surface and its texture once the camera is done with them, and a released
 * processor's GL thread once its last input surface is returned.
 */
public class InputSurfaceListener implements ValueConsumer {
    public final GlSurfaceProcessor owner;
    public final CameraSurfaceRequest request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public InputSurfaceListener(GlSurfaceProcessor owner, CameraSurfaceRequest request, SurfaceTexture texture, Surface surface) {
        this.owner = owner;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        request.setTransformationListener(null, null);
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        owner.inputSurfaceCount--;
        if (owner instanceof SurfaceProcessorImpl) {
            ((SurfaceProcessorImpl) owner).releaseIfUnused();
        }
    }
}

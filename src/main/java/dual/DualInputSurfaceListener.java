package dual;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import function.ValueConsumer;

/**
 * Releases one of two input surfaces and its texture once the camera is done with them.
 */
public class DualInputSurfaceListener implements ValueConsumer {
    public final DualInputProcessor owner;
    public final SurfaceTexture texture;
    public final Surface surface;

    public DualInputSurfaceListener(DualInputProcessor owner, SurfaceTexture texture, Surface surface) {
        this.owner = owner;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        owner.inputSurfaceCount--;
    }
}

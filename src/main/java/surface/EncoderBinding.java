package surface;

import android.view.Surface;
import async.SettableFuture;
import java.util.concurrent.Executor;

/**
 * Ties an encoder to its input. Input type 4 feeds it through a surface. The future completes
 * with the encoder once it may be released.
 */
public final class EncoderBinding {
    public Object encoder;
    public final int inputType;
    public final Surface surface;
    public Executor executor;
    public Object listener;
    public final Object future = new SettableFuture();

    public EncoderBinding(int inputType, Surface surface) {
        this.inputType = inputType;
        this.surface = surface;
    }
}

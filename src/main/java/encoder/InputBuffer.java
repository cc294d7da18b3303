package encoder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One input buffer of an encoder. It is closed once submitted or cancelled.
 */
public class InputBuffer {
    public final AtomicBoolean closed = new AtomicBoolean();
    public final ByteBuffer data;
    public long presentationTimeUs;
    public boolean submitted;

    public InputBuffer(int capacity) {
        this.data = ByteBuffer.allocateDirect(capacity).order(ByteOrder.nativeOrder());
    }

    public void setPresentationTimeUs(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    /** Hands the data from position to limit to the encoder. */
    public void submit() {
        if (closed.getAndSet(true)) {
            throw new IllegalStateException("The buffer is submitted or canceled.");
        }
        submitted = true;
    }

    /** Gives the buffer back unused; a closed buffer stays as it is. */
    public void cancel() {
        closed.set(true);
    }
}

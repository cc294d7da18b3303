package encoder;

/**
 * Hands out an encoder's input buffers.
 */
public interface BufferSource {

    /** A future of the next free InputBuffer. */
    f8.ListenableFuture acquireBuffer();
}

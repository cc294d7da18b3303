package audio;

import java.nio.ByteBuffer;

/**
 * Reads audio into a buffer.
 */
public interface AudioReader {

    /** Writes at most the remaining bytes from the position; leaves position and limit as they are. */
    ReadResult read(ByteBuffer buffer);
}

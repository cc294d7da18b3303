/*
 * Feeds silence: read zeroes the remaining bytes and reports their count with the current time.
 */
package audio;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Gives silence while the real stream cannot run.
 */
public final class SilentStream implements AudioReader {
    public final AtomicBoolean idle = new AtomicBoolean(true);
    public boolean started;

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    @Override
    public ReadResult read(ByteBuffer buffer) {
        int size = buffer.remaining();
        for (int i = 0; i < size; i++) {
            // Absolute puts keep the position, so 1024 remaining bytes give size 1024 with the
            // position unchanged.
            buffer.put(buffer.position() + i, (byte) 0);
        }
        return new ReadResult(size, System.nanoTime());
    }
}

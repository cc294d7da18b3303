package audio;

import app.core.SwitchTask;
import encoder.BufferSource;
import futures.FutureOps;
import java.util.concurrent.Executor;

/**
 * Feeds audio into the encoder's input buffers, one buffer at a time. While retrying, it reads
 * silence and tries to start the real stream again every retryIntervalNs.
 */
public final class AudioCapture {
    public BufferSource bufferSource;
    public Executor executor;
    public Executor callbackExecutor;
    public SwitchTask callback;
    public boolean started;
    public boolean retrying;
    public boolean muted;
    public SilentStream silentStream = new SilentStream();
    public AudioStream stream;
    public long retryStartNs;
    public long retryIntervalNs;
    public long lastAmplitudeNs;
    public byte[] silenceBytes;
    // 2: 16-bit PCM.
    public int audioFormat = 2;
    public double amplitude;

    /** Asks the buffer source for the next buffer, which a SwitchTask fills on the executor. */
    public void requestNextBuffer() {
        BufferSource source = bufferSource;
        if (started && source != null) {
            FutureOps.addCallback(source.acquireBuffer(), new SwitchTask(source, 7, this), executor);
        }
    }
}

package encoder;

import android.media.MediaFormat;

/**
 * A media encoder and its output format. Stands in for the device codec: it only tracks whether
 * it runs.
 */
public class Encoder implements EncoderHandle {
    public final Object details;
    public final MediaFormat format;
    public boolean started;
    public boolean paused;
    public boolean released;

    public Encoder(EncoderDetails details, MediaFormat format) {
        this.details = details;
        this.format = format;
    }

    public void start() {
        started = true;
        paused = false;
    }

    public void pause() {
        paused = true;
    }
}

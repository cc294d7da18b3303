package media;

import android.graphics.Bitmap;

import java.util.ArrayDeque;

/**
 * Plays a list of items in order, one decoder per item, looping.
 */
public class SequencePlayer {
    public boolean released;
    public long itemDurationUs;
    public Decoder decoder;
    public boolean inputEnded;
    public int itemIndex;
    public collections.ItemList items;
    public int loopCount;
    public DecoderFactory decoderFactory;
    public Object decoderOptions;
    public final ArrayDeque<Bitmap> frames = new ArrayDeque<>();
    public PipelineException error;

    /** Drops the frames still queued for the current item. */
    public void flush() {
        frames.clear();
    }

    public void onError(PipelineException error) {
        this.error = error;
    }

    public void queueBitmap(Bitmap frame) {
        frames.add(frame);
    }
}

/*
 * Passed to ListenerSet.sendEvent, which calls accept once per listener to deliver the size.
 */
package player;

import function.ValueConsumer;
import media.VideoDimensions;
import render.VideoSizeListener;

/**
 * Tells a listener the new video size.
 */
public class VideoSizeEvent implements ValueConsumer {
    public final VideoDimensions size;

    public VideoSizeEvent(VideoDimensions size) {
        this.size = size;
    }

    /**
     * Any listener that is not a VideoSizeListener throws ClassCastException here.
     */
    @Override
    public void accept(Object listener) {
        ((VideoSizeListener) listener).onVideoSizeChanged(size);
    }
}

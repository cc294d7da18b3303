package video;

import function.ValueConsumer;

/**
 * Sends a recording's events to its listener.
 */
public class VideoEventSource {
    public ValueConsumer eventListener;
}

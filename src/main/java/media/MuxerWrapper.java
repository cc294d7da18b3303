package media;

/**
 * A muxer with its timeout and error listener.
 */
public class MuxerWrapper {
    public long timeoutMillis;
    public MuxerListener listener;
}

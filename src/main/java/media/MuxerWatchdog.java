package media;

/**
 * Aborts a muxer that writes no samples in time.
 */
public class MuxerWatchdog {
    public MuxerWrapper muxer;
}

package audio;

/**
 * How many bytes a read gave and when they were captured.
 */
public final class ReadResult {
    public final int size;
    public final long timestampNs;

    public ReadResult(int size, long timestampNs) {
        this.size = size;
        this.timestampNs = timestampNs;
    }
}

package media;

/**
 * Maps stream timestamps to playback time. Readers lock the adjuster while reading its values;
 * TIME_UNSET marks a value not known yet.
 */
public class TimeAdjuster {
    public static final long TIME_UNSET = -9223372036854775807L;

    public long lastTimestamp = TIME_UNSET;
    public long timestampOffset = TIME_UNSET;
    private final long firstSampleTimestamp;

    public TimeAdjuster(long firstSampleTimestamp) {
        this.firstSampleTimestamp = firstSampleTimestamp;
    }

    public synchronized long firstSampleTimestamp() {
        return firstSampleTimestamp;
    }
}

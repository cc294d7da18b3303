package format;

/**
 * An immutable media track format.
 */
public class TrackFormat {

    public TrackFormat(TrackFormatBuilder builder) {
    }
}

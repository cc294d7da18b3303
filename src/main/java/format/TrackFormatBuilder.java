package format;

/**
 * Collects the values of a TrackFormat.
 */
public final class TrackFormatBuilder {
}

package format;

/**
 * Collects the values of a TrackFormat. Long.MAX_VALUE as subsampleOffset means sample times
 * need no offset.
 */
public final class TrackFormatBuilder {
    public String containerMime;
    public String sampleMime;
    public long subsampleOffset = Long.MAX_VALUE;
}

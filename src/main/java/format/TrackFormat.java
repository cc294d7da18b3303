/*
 * An immutable track format copied from a TrackFormatBuilder. buildUpon copies its three fields
 * into a fresh builder, so a changed copy can be made without touching this one.
 */
package format;

/**
 * An immutable media track format.
 */
public class TrackFormat {
    public final String containerMime;
    public final String sampleMime;
    public final long subsampleOffset;

    public TrackFormat(TrackFormatBuilder builder) {
        containerMime = builder.containerMime;
        sampleMime = builder.sampleMime;
        subsampleOffset = builder.subsampleOffset;
    }

    /** A builder holding this format's values. */
    public TrackFormatBuilder buildUpon() {
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.containerMime = containerMime;
        builder.sampleMime = sampleMime;
        builder.subsampleOffset = subsampleOffset;
        return builder;
    }
}

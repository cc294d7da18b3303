package source;

import extract.TrackSink;

/**
 * Receives the tracks an extractor finds.
 */
public interface SourceOutput extends TrackSink {
}

package ts;

import extract.TrackSink;
import media.ByteCursor;
import media.TimeAdjuster;

/**
 * Reads the sections of one stream of a transport stream.
 */
public interface SectionReader {

    void setUp(TimeAdjuster adjuster, TrackSink output, TrackIds ids);

    void consume(ByteCursor data);
}

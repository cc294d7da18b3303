package extract;

import format.TrackFormat;
import media.ByteCursor;

/**
 * Receives one track's format, sample bytes and sample metadata.
 */
public interface SampleSink {

    void format(TrackFormat format);

    void sampleData(ByteCursor data, int length, int part);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}

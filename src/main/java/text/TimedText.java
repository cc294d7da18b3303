package text;

import java.util.List;

/**
 * Captions indexed by their sorted event times.
 */
public interface TimedText {

    int findSampleIndex(long timeUs);

    long getSampleOffset(int index);

    List<?> getCues(long timeUs);

    int size();
}

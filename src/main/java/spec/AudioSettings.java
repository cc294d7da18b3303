package spec;

import android.util.Range;

/**
 * The audio a recording asks for. -1 leaves a value to the resolver.
 */
public class AudioSettings {
    public int source = -1;
    public int sourceFormat = -1;
    public int channelCount = -1;
    /** Accepted sample rates; null accepts any. */
    public Range<Integer> sampleRateRange;
}

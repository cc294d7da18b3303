package resolve;

import android.util.Range;
import android.util.Rational;
import sources.AudioSources;
import spec.AudioSettings;

/**
 * Fills in the audio values that the settings leave open.
 */
public final class AudioResolver {

    /** The sample rates to capture at and to encode at. */
    public static final class Rates {
        public final int captureRate;
        public final int encodeRate;

        Rates(int captureRate, int encodeRate) {
            this.captureRate = captureRate;
            this.encodeRate = encodeRate;
        }
    }

    private AudioResolver() {
    }

    /** The settings' source, or the first default source when it is unset. */
    public static int resolveSource(AudioSettings settings) {
        return settings.source != -1 ? settings.source : AudioSources.DEFAULT_LIST.get(0);
    }

    /** The settings' format, or 16-bit PCM (2) when it is unset. */
    public static int resolveFormat(AudioSettings settings) {
        return settings.sourceFormat != -1 ? settings.sourceFormat : 2;
    }

    /**
     * The encode rate is the target rate, clamped into the range when there is one. The capture
     * rate is the encode rate times the capture-to-encode ratio, or the encode rate without one.
     * The channel count and format do not change the choice.
     */
    public static Rates resolveSampleRates(Range<Integer> range, int targetRate, int channelCount, int format,
            Rational captureToEncode) {
        int encodeRate = range == null ? targetRate : range.clamp(targetRate);
        int captureRate = captureToEncode == null ? encodeRate
                : (int) Math.round(encodeRate * captureToEncode.doubleValue());
        return new Rates(captureRate, encodeRate);
    }
}

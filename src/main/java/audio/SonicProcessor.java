package audio;

/**
 * The chain's speed and pitch stage.
 */
public class SonicProcessor implements AudioProcessor {
    public final boolean keepPitch;

    public SonicProcessor(boolean keepPitch) {
        this.keepPitch = keepPitch;
    }
}

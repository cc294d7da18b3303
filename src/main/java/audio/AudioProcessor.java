package audio;

/**
 * A stage of an audio processing chain.
 */
public interface AudioProcessor {
}

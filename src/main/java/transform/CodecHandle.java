package transform;

/**
 * A configured codec.
 */
public interface CodecHandle {

    /** The name of the codec as configured, or null if it has none. */
    String configuredFormat();
}

package audio;

/**
 * Buffer sizing of an audio output.
 */
public class BufferConfig {
    public int bufferSizeKb;
}

package encoder;

/**
 * An encoder as handed out by the futures that create and release it.
 */
public interface EncoderHandle {
}

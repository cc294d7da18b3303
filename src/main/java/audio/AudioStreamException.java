package audio;

/**
 * The audio stream could not start.
 */
public class AudioStreamException extends Exception {

    public AudioStreamException(String message, Throwable cause) {
        super(message, cause);
    }
}

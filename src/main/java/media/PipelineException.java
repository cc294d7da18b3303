package media;

/**
 * A failure of the media pipeline, with its error code.
 */
public class PipelineException extends Exception {
    public final int errorCode;
    public final int detail;

    public PipelineException(String message, Throwable cause, int errorCode, int detail) {
        super(message, cause);
        this.errorCode = errorCode;
        this.detail = detail;
    }

    /** Wraps an unexpected runtime error under the given code. */
    public static PipelineException from(RuntimeException cause, int errorCode) {
        return new PipelineException("Unexpected runtime error", cause, errorCode, 0);
    }
}

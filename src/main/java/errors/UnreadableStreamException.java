package errors;

import java.io.IOException;

/**
 * A stream that could not be parsed; dataType tells which kind of data it was.
 */
public class UnreadableStreamException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public UnreadableStreamException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }
}

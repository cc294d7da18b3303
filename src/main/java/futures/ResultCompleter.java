package futures;

/**
 * Completes its future with a value or a failure.
 */
public class ResultCompleter extends i1.FutureCompleter {

    public boolean set(Object value) {
        return b(value);
    }

    public boolean setException(Throwable error) {
        return d(error);
    }
}

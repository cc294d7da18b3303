package compat;

/**
 * The camera service could not be queried.
 */
public class CameraQueryException extends Exception {

    public CameraQueryException(Throwable cause) {
        super(cause);
    }
}

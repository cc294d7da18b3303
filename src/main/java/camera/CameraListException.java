package camera;

import compat.CameraQueryException;

/**
 * The camera list could not be read.
 */
public class CameraListException extends Exception {

    public CameraListException(CameraQueryException cause) {
        super(cause);
    }
}

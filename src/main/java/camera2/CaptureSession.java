package camera2;

/**
 * A camera capture session.
 */
public class CaptureSession {
}

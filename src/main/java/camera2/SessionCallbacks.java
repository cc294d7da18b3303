package camera2;

/**
 * Told of a capture session's state changes.
 */
public interface SessionCallbacks {

    void onSessionEvent(CaptureSession session);
}

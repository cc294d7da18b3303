package camera;

/**
 * Identifies one camera and the kind of entry kept for it.
 */
public final class CameraKey {
    public final String cameraId;
    public final int kind;

    public CameraKey(String cameraId, int kind) {
        this.cameraId = cameraId;
        this.kind = kind;
    }
}

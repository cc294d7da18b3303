package presence;

import java.util.List;

/**
 * Keeps the list of cameras present, read through its delegate.
 */
public class CameraPresenceSource {
    /** A compat.CameraManagerWrapper or a settings.CameraSettings. */
    public final Object delegate;
    public List data;
    public Throwable error;

    public CameraPresenceSource(Object delegate) {
        this.delegate = delegate;
    }

    /** Stores the new camera list, or the error that kept it from being read. */
    public void updateData(List data, Throwable error) {
        this.data = data;
        this.error = error;
    }
}

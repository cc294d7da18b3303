package camera2;

import android.util.Log;
import cameracore.UseCaseAttachState;

/**
 * Drives one camera device for the use cases attached to it.
 */
public abstract class CameraDeviceController {
    public final UseCaseAttachState useCaseAttachState = new UseCaseAttachState();

    public void debugLog(String message, Throwable error) {
        Log.d("CameraDevice", message, error);
    }

    /** Rebuilds the capture session's configuration from the active use cases. */
    public abstract void updateSessionConfig();
}

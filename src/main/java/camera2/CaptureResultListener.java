package camera2;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Waits for a capture result.
 */
public interface CaptureResultListener {

    /** True when this listener is done and wants no more results. */
    boolean onCaptureResult(TotalCaptureResult result);
}

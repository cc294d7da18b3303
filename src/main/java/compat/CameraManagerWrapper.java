/*
 * Wraps a CameraManager so that callers get the checked CameraQueryException instead of
 * CameraAccessException.
 */
package compat;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * Reads the cameras of a CameraManager.
 */
public class CameraManagerWrapper {
    public final CameraManager manager;

    public CameraManagerWrapper(CameraManager manager) {
        this.manager = manager;
    }

    public String[] getCameraIdList() throws CameraQueryException {
        try {
            return manager.getCameraIdList();
        } catch (CameraAccessException e) {
            throw new CameraQueryException(e);
        }
    }
}

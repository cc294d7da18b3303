package camera;

import java.util.List;

/**
 * Identifies a camera by its camera ids.
 */
public class CameraIdentifier {
    public final List ids;
    /** A second identity, when the camera has one. */
    public final Object alias;

    public CameraIdentifier(List ids, Object alias) {
        this.ids = ids;
        this.alias = alias;
    }

    @Override
    public String toString() {
        return "CameraIdentifier" + ids;
    }
}

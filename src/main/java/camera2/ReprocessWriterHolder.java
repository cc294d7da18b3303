package camera2;

import android.media.ImageWriter;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the image writer that feeds images back to the camera for reprocessing.
 */
public class ReprocessWriterHolder {
    public final AtomicBoolean active = new AtomicBoolean();
    public ImageWriter imageWriter;
}

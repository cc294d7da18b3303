package camera2;

import java.util.HashSet;

/**
 * Hands each capture result to its listeners.
 */
public class CaptureResultDispatcher {
    public final HashSet<CaptureResultListener> listeners = new HashSet<>();
}

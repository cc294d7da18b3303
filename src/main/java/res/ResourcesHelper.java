package res;

import android.util.TypedValue;

/**
 * Resource lookup helpers.
 */
public final class ResourcesHelper {
    /** A TypedValue for each thread to reuse. */
    public static final ThreadLocal<TypedValue> typedValueLocal = new ThreadLocal<>();

    private ResourcesHelper() {
    }
}

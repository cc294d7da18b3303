package quirk;

import java.util.ArrayList;
import java.util.List;

/**
 * The quirks that apply to a device, looked up by class.
 */
public final class QuirkRegistry {
    // No known quirk applies to the device this runs on until one is added.
    public static final QuirkRegistry DEVICE = new QuirkRegistry(new ArrayList<>());

    public final List<Object> quirks;

    public QuirkRegistry(List<Object> quirks) {
        this.quirks = quirks;
    }

    /** Returns the first quirk of the given class, or null when the device has none. */
    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}

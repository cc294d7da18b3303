package camera;

import java.util.ArrayList;
import java.util.List;

/**
 * The device quirks that apply.
 */
public final class Quirks {
    private final List<?> quirks;

    public Quirks(List<?> quirks) {
        this.quirks = quirks;
    }

    /** Every quirk that is an instance of the class, in order. */
    public <T> List<T> getAll(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                found.add(type.cast(quirk));
            }
        }
        return found;
    }
}

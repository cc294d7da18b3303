/*
 * An immutable pair of an embedded flag and window bounds, compared by value.
 */
package layout;

import android.graphics.Rect;
import java.util.Objects;

/**
 * Where an activity's window sits and whether it is embedded in a split.
 */
public final class WindowLayoutState {
    public final boolean embedded;
    public final Rect bounds;

    public WindowLayoutState(boolean embedded, Rect bounds) {
        this.embedded = embedded;
        this.bounds = bounds;
    }

    @Override
    public boolean equals(Object other) {
        // Both the flag and the bounds must match; Objects.equals lets null bounds equal null, and
        // hashCode hashes the same two fields.
        return other instanceof WindowLayoutState && ((WindowLayoutState) other).embedded == embedded
                && Objects.equals(((WindowLayoutState) other).bounds, bounds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(embedded, bounds);
    }
}

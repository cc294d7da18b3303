package common;

import android.util.SparseBooleanArray;

/**
 * A set of int flags, in key order.
 */
public final class Flags {
    public final SparseBooleanArray flags;

    public Flags(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public int keyAt(int index) {
        return flags.keyAt(index);
    }
}

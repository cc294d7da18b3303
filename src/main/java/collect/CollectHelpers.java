package collect;

import funcs.MultiFunction;

/**
 * Collection helpers.
 */
public final class CollectHelpers {

    private CollectHelpers() {
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** A view of the list with the function applied to each item as it is read. */
    public static Iterable<Object> transform(FrozenList list, MultiFunction function) {
        return () -> list.stream().map(function).iterator();
    }
}

package collections;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Array helpers.
 */
public final class ArrayHelpers {

    private ArrayHelpers() {
    }

    /** A new mutable list of the elements. */
    public static ArrayList toArrayList(Object[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}

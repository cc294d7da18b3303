/*
 * Collects items in an ArrayList; build copies the current items into a new FrozenList, so adding
 * later does not change lists already built.
 */
package collect;

import java.util.ArrayList;

/**
 * Collects the items of a FrozenList.
 */
public final class FrozenListBuilder {
    private final ArrayList<Object> items;

    public FrozenListBuilder(int expectedSize) {
        items = new ArrayList<>(expectedSize);
    }

    public void add(Object item) {
        items.add(item);
    }

    public FrozenList build() {
        return new FrozenList(items.toArray());
    }
}

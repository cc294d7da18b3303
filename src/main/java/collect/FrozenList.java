/*
 * A list over a private array: get and size read the array directly, and the mutators inherited
 * from AbstractList throw UnsupportedOperationException.
 */
package collect;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * An immutable list.
 */
public final class FrozenList extends AbstractList<Object> {
    public static final ListIterator<Object> emptyCursor = Collections.emptyListIterator();

    private final Object[] items;

    /**
     * Keeps the given array without copying it, so callers in this package must not change the
     * array afterwards.
     */
    FrozenList(Object[] items) {
        this.items = items;
    }

    public static FrozenList copyOf(Object[] items) {
        return new FrozenList(items.clone());
    }

    /**
     * Throws ClassCastException unless the argument is a List; the items are copied, so later
     * changes to the list do not show.
     */
    public static FrozenList wrap(Object list) {
        return new FrozenList(((List<?>) list).toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}

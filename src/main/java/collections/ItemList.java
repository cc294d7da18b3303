package collections;

import java.util.AbstractList;

/**
 * A fixed list whose size is the field count.
 */
public class ItemList extends AbstractList<Object> {
    public final int count;
    private final Object[] items;

    public ItemList(Object... items) {
        this.items = items.clone();
        this.count = items.length;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return count;
    }
}

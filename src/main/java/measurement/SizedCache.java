package measurement;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache that drops its least recently used entry beyond its size.
 */
public final class SizedCache extends LinkedHashMap<Object, Object> {
    public final int size;

    public SizedCache(int size) {
        super(size, 0.75f, true);
        this.size = size;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > size;
    }
}

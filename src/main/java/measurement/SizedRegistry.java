package measurement;

/**
 * A registry with room for a fixed number of entries.
 */
public final class SizedRegistry {
    public final int size;

    public SizedRegistry(int size) {
        this.size = size;
    }
}

package media;

/**
 * Loads one item.
 */
public interface Decoder {

    void start();

    void release();
}

package media;

/**
 * Bytes read from position up to limit.
 */
public class ByteCursor {
    public final byte[] data;
    public int position;
    public int limit;

    public ByteCursor(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }
}

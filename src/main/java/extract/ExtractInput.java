package extract;

import datasource.DataReader;

/**
 * Input over a reader from a start position; peekPosition counts bytes peeked past position.
 */
public class ExtractInput {
    public final DataReader reader;
    public final long length;
    public long position;
    public long peekPosition;

    public ExtractInput(DataReader reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.length = length;
    }
}

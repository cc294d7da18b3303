package datasource;

/**
 * A source of stream bytes.
 */
public interface DataReader {
}

package extractor;

/**
 * A media extractor, possibly loaded from an optional extension.
 */
public interface Extractor {
}

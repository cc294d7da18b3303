package completer;

/**
 * Takes the completer of a new future and arranges for it to be completed.
 */
public interface CompleterResolver {

    /** Returns a tag that describes the future. */
    Object attachCompleter(i1.FutureCompleter completer);
}

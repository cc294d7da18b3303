package async;

import completer.CompleterResolver;

/**
 * Turns a callback that completes a completer into a future.
 */
public final class FutureAdapter {

    private FutureAdapter() {
    }

    /** Hands a new completer to the resolver and returns the future it completes. */
    public static f8.v_2 getFuture(CompleterResolver resolver) {
        i1.i completer = new i1.i();
        resolver.attachCompleter(completer);
        return completer.future;
    }
}

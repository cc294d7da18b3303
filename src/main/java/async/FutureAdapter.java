package async;

import completer.CompleterResolver;

/**
 * Turns a callback that completes a completer into a future.
 */
public final class FutureAdapter {

    private FutureAdapter() {
    }

    /** Hands a new completer to the resolver and returns the future it completes. */
    public static f8.ListenableFuture getFuture(CompleterResolver resolver) {
        i1.FutureCompleter completer = new i1.FutureCompleter();
        resolver.attachCompleter(completer);
        return completer.future;
    }
}

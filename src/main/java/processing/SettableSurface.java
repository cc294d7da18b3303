package processing;

import android.view.Surface;

/**
 * The surface of an edge, once its consumer provides one.
 */
public final class SettableSurface {
    private final i1.FutureCompleter completer = new i1.FutureCompleter();

    public f8.ListenableFuture getSurfaceFuture() {
        return completer.future;
    }

    /** False when a surface was already provided or the surface was closed. */
    public boolean setSurface(Surface surface) {
        return completer.b(surface);
    }

    /** A surface not yet provided will not come. */
    public void close() {
        completer.d(new IllegalStateException("Surface closed"));
    }
}

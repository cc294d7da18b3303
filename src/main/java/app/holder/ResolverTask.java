package app.holder;

import app.tasks.DispatchTask;
import completer.CompleterResolver;
import executors.CameraExecutors;

/**
 * Resolves a completer for a MultiRoleHolder; the kind selects how.
 */
public final class ResolverTask implements CompleterResolver {
    public final Object target;
    public final int kind;

    public ResolverTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 14: the holder's current value completes the completer on the main thread. */
    @Override
    public Object attachCompleter(i1.FutureCompleter completer) {
        if (kind == 14) {
            CameraExecutors.mainThreadExecutor().execute(new DispatchTask(target, 4, completer));
        }
        return "fetchData";
    }
}

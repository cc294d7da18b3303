package ui;

import java.util.ArrayDeque;

/**
 * Queues actions and hands them on one at a time.
 */
public class ActionDispatcher {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    /** Runs the dispatcher's oldest queued action, if any. */
    public static void dispatch(ActionDispatcher dispatcher) {
        Runnable action = dispatcher.queue.poll();
        if (action != null) {
            action.run();
        }
    }
}

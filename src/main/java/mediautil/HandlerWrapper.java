/*
 * Posts runnables to the wrapped handler's queue.
 */
package mediautil;

import android.os.Handler;

/**
 * Posts tasks to a handler.
 */
public class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    /**
     * Returns false when the handler could not queue the task.
     */
    public boolean post(Runnable task) {
        return handler.post(task);
    }
}

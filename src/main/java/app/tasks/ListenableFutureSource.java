package app.tasks;

import app.tasks.x1_2;

import java.util.concurrent.Executor;

/**
 * Exposes a future whose completion notifies x1_2 listeners on caller-chosen executors.
 */
public interface ListenableFutureSource{
      /**
       * Adds a listener to be invoked when the future completes.
       *
       * @param executor Executor to dispatch the callback on.
       * @param listener The listener to notify.
       */
      void addListener(Executor executor,x1_2 listener);

      /**
       * Removes a listener previously added.
       */
      void removeListener(x1_2 listener);

      /**
       * Returns the underlying future.
       */
      f8.v_2 getFuture();
}

package app.tasks;

import java.util.concurrent.Executor;

/**
 * Exposes a future whose completion notifies StateObserver listeners on caller-chosen executors.
 */
public interface ListenableFutureSource{
      /**
       * Adds a listener to be invoked when the future completes.
       *
       * @param executor Executor to dispatch the callback on.
       * @param listener The listener to notify.
       */
      void addListener(Executor executor,StateObserver listener);

      /**
       * Removes a listener previously added.
       */
      void removeListener(StateObserver listener);

      /**
       * Returns the underlying future.
       */
      f8.ListenableFuture getFuture();
}

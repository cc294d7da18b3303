/*
 * Wraps an already-completed future built from a value. addListener schedules a kind-0
 * DispatchTask on the executor that delivers that value, and removeListener does nothing.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class FutureWrapper implements ListenableFutureSource{
    public final j0.ImmediateFuture future;
    public FutureWrapper(Object value){
      super();
      future=j0.Futures.e(value);
    }
        @Override
        public f8.ListenableFuture getFuture() {
            return future;
        }

        @Override
        public void addListener(Executor executor, StateObserver listener) {
            Runnable task = new DispatchTask(this, 0, listener);
            future.a(task, executor);
        }

        @Override
        public void removeListener(StateObserver listener) {
            // No-op
        }
        /**
         * Shared instance whose future completes with null.
         */
        public static final FutureWrapper EMPTY = new FutureWrapper(null);
}

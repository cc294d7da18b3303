package app.tasks;

import app.tasks.x1_2;

import java.util.concurrent.Executor;

/**
 * Wraps a fixed value in a future.
 */
public final class FutureWrapper implements ListenableFutureSource{
    public final j0.m_2 future;
    public FutureWrapper(Object value){
      super();
      future=j0.k_2.e(value);
    }
        @Override
        public f8.v_2 getFuture() {
            return future;
        }

        @Override
        public void addListener(Executor executor, x1_2 listener) {
            // Each listener is run on its executor through a kind-0 task.
            Runnable task = new DispatchTask(this, 0, listener);
            future.a(task, executor);
        }

        /**
         * Removal has no effect; added listeners still run.
         */
        @Override
        public void removeListener(x1_2 listener) {
            // No-op
        }
        public static final FutureWrapper EMPTY = new FutureWrapper(null);
}

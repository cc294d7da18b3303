package executors;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/**
 * Shared executors.
 */
public final class CameraExecutors {

    private CameraExecutors() {
    }

    /** Runs each task at once on the calling thread. */
    public static Executor directExecutor() {
        return Runnable::run;
    }

    /** Posts each task to the main looper. */
    public static Executor mainThreadExecutor() {
        return task -> new Handler(Looper.getMainLooper()).post(task);
    }
}

package executors;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/**
 * Shared executors.
 */
public final class CameraExecutors {
    private static final Executor DIRECT = Runnable::run;
    private static Executor mainThread;

    private CameraExecutors() {
    }

    /** Runs each task at once on the calling thread. */
    public static Executor directExecutor() {
        return DIRECT;
    }

    /** Posts each task to the main looper. */
    public static synchronized Executor mainThreadExecutor() {
        if (mainThread == null) {
            mainThread = new Handler(Looper.getMainLooper())::post;
        }
        return mainThread;
    }
}

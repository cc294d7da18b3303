package base;

import android.os.Handler;
import android.os.Looper;
import reflect.ClassRef;

/**
 * Thread and class helpers.
 */
public final class Helpers {

    private Helpers() {
    }

    public static Class<?> javaClassOf(ClassRef ref) {
        return ref.javaClass;
    }

    /** Runs the task now when on the main thread, otherwise posts it there. */
    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}

package gl;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * State checks for GL rendering.
 */
public final class GlChecks {

    private GlChecks() {
    }

    /** Throws IllegalStateException unless the flag holds the expected value. */
    public static void checkInitState(AtomicBoolean flag, boolean expected) {
        if (flag.get() != expected) {
            throw new IllegalStateException(expected ? "The renderer is not initialized." : "The renderer is already initialized.");
        }
    }

    /** Throws IllegalStateException unless called on the given GL thread. */
    public static void checkGlThread(Thread glThread) {
        if (glThread != Thread.currentThread()) {
            throw new IllegalStateException("Not on the GL thread.");
        }
    }
}

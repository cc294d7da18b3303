package checks;

/**
 * State checks.
 */
public final class Checks {

    private Checks() {
    }

    /** Throws IllegalStateException with the message (which may be null) unless ok. */
    public static void checkState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}

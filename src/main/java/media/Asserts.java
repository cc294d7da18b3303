/*
 * Static precondition checks that throw an unchecked exception with no message when their
 * condition is false.
 */
package media;

/**
 * Precondition checks.
 */
public final class Asserts {

    private Asserts() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * A null reference fails with IllegalStateException, not NullPointerException.
     */
    public static void checkStateNotNull(Object reference) {
        checkState(reference != null);
    }
}

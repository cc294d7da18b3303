/*
 * Throws NullPointerException, with no message, when the given value is null.
 */
package guard;

/**
 * Argument guards.
 */
public final class Guards {

    private Guards() {
    }

    public static void requireNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}

package text;

/**
 * String helpers.
 */
public final class Texts {

    private Texts() {
    }

    /** Appends the value to the prefix. */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}

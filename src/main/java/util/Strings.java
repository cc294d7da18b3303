package util;

/**
 * String helpers.
 */
public final class Strings {

    private Strings() {
    }

    /** The label cut to the 127 characters a trace section allows. */
    public static String traceLabel(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}

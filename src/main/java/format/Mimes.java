package format;

import java.util.Locale;

/**
 * MIME type helpers.
 */
public final class Mimes {

    private Mimes() {
    }

    /** Lower-cases a MIME type; null stays null. */
    public static String normalize(String mime) {
        return mime == null ? null : mime.toLowerCase(Locale.ROOT);
    }
}

/*
 * Builds one string from the parts through TextBuilders.builderOf.
 */
package unnamed;

import core.TextBuilders;

/**
 * String concatenation.
 */
public final class Concat {

    private Concat() {
    }

    public static String join(Object... parts) {
        return TextBuilders.builderOf(parts).toString();
    }
}

package collections;

import java.util.StringJoiner;
import java.util.function.Function;

/**
 * Iterable helpers.
 */
public final class IterableHelpers {

    private IterableHelpers() {
    }

    /**
     * Joins the elements' strings. Each set bit of defaults replaces one argument by its default:
     * bit 0 the separator (", "), bit 1 the prefix (""), bit 2 the postfix (""), bit 3 the
     * transform (toString).
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function transform, int defaults) {
        StringJoiner joiner = new StringJoiner((defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix);
        for (Object item : items) {
            joiner.add(String.valueOf((defaults & 8) != 0 ? item : transform.apply(item)));
        }
        return joiner.toString();
    }
}

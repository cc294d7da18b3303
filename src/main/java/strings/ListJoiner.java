/*
 * Joins the string forms of the items, putting the separator only between neighbours.
 */
package strings;

/**
 * Joins items with a separator.
 */
public class ListJoiner {
    private final String separator;

    public ListJoiner(String separator) {
        this.separator = separator;
    }

    public String join(Iterable<?> items) {
        StringBuilder builder = new StringBuilder();
        // Empty before the first item, so no separator leads; no items give an empty string.
        String sep = "";
        for (Object item : items) {
            builder.append(sep).append(item);
            sep = separator;
        }
        return builder.toString();
    }
}

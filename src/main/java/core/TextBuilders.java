package core;

/**
 * String builder helpers.
 */
public final class TextBuilders {

    private TextBuilders() {
    }

    /** A builder holding the parts one after another. */
    public static StringBuilder builderOf(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}

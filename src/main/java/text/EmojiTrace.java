package text;

/**
 * Trace settings of emoji loading.
 */
public final class EmojiTrace {
    public static int mode;

    private EmojiTrace() {
    }
}

package mediautil;

/**
 * Facts about the media library.
 */
public final class LibraryInfo {
    public static String tag = "MediaLib";

    private LibraryInfo() {
    }
}

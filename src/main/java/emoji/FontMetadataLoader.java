package emoji;

import android.content.Context;

/**
 * Loads the emoji font and its metadata, then tells the callback.
 */
public class FontMetadataLoader {
    public final Object lock = new Object();
    public callbacks.LoadCallback callback;
    public provider.FontFetcher fetcher;
    public Context context;

    public FontMetadataLoader(Context context, provider.FontFetcher fetcher, callbacks.LoadCallback callback) {
        this.context = context;
        this.fetcher = fetcher;
        this.callback = callback;
    }

    /** The first font the fetcher finds. */
    public fonts.FontInfo fetchFontInfo() {
        fonts.FontInfo[] fonts = fetcher.fetch(context);
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Ends the load: nothing is delivered after it. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}

package provider;

import android.content.Context;

/**
 * Asks a font provider for fonts.
 */
public interface FontFetcher {

    fonts.FontInfo[] fetch(Context context);
}

/*
 * Picks one font from a resource-declared family, loads it through the shared TypefaceCompatImpl
 * and keeps it in a 16-entry LRU cache. Success reaches the callback through the main looper,
 * while failure is reported at once.
 */
package fonts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.TypefaceCompatImpl;
import android.util.LruCache;
import android.util.TypedValue;
import res.FontXmlParser;

/**
 * Entry point for typeface creation.
 */
public final class TypefaceFactory {
    public static final TypefaceCompatImpl impl = new TypefaceCompatImpl();
    /** Loaded typefaces by createCacheKey. */
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    private TypefaceFactory() {
    }

    /**
     * Joins the parts with dashes in this order, e.g. hash 42, path "a.ttf", cookie 1, id 7 and
     * style 0 give "42-a.ttf-1-7-0".
     */
    public static String createCacheKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.hashCode() + "-" + path + "-" + cookie + "-" + id + "-" + style;
    }

    /**
     * Loads the family's font nearest to the style (bold weighs 700, italic must match), caches
     * it under the family's key and posts it to the callback; without one, notifies the failure.
     */
    public static Typeface createFromFamily(Context context, FontXmlParser.Font[] family, Resources resources, int id,
            String path, int cookie, int style, h5.FontCallback callback) {
        FontXmlParser.Font best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (FontXmlParser.Font font : family) {
            // The score is the weight gap plus 1000 when italics differ; for BOLD, a 400 upright
            // font scores 300 and a 700 italic font scores 1000, so the upright one wins. The
            // strict comparison keeps the first of equal scores.
            int distance = Math.abs(font.weight - ((style & Typeface.BOLD) != 0 ? 700 : 400))
                    + (font.italic != ((style & Typeface.ITALIC) != 0) ? 1000 : 0);
            if (distance < bestDistance) {
                best = font;
                bestDistance = distance;
            }
        }
        Typeface typeface = null;
        // An empty family leaves best null and goes straight to the failure path.
        if (best != null) {
            TypedValue value = new TypedValue();
            resources.getValue(best.resourceId, value, true);
            typeface = impl.createFromFontFile(context, resources, best.resourceId, String.valueOf(value.string), style);
        }
        if (typeface == null) {
            // Failure is reported on the calling thread, while success is posted to the main
            // thread below.
            callback.notifyFailed();
            return null;
        }
        cache.put(createCacheKey(resources, id, path, cookie, style), typeface);
        Typeface loaded = typeface;
        new Handler(Looper.getMainLooper()).post(() -> callback.e(loaded));
        return typeface;
    }
}

package fonts;

import android.support.v4.media.session.a_2;

/**
 * Entry point for typeface creation.
 */
public final class TypefaceFactory {
    public static final a_2 impl = new a_2();

    private TypefaceFactory() {
    }
}

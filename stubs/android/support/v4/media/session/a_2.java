// Stand-in for a support library class (the typeface loader), written from this project's calls only.
package android.support.v4.media.session;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Creates typefaces from font sources.
 */
public class a_2 {

    /**
     * Copies the font resource into a cache file and loads it from there; null when it cannot be
     * read or loaded. The path and style do not change the result.
     */
    public Typeface createFromFontFile(Context context, Resources resources, int id, String path, int style) {
        File file = null;
        try {
            file = File.createTempFile("font", null, context.getCacheDir());
            try (InputStream in = resources.openRawResource(id); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            return Typeface.createFromFile(file);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }
}

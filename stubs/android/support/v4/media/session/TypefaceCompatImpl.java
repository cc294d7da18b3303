// Stand-in for a support library class (the typeface loader), written from this project's calls only.
package android.support.v4.media.session;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Creates typefaces from font sources.
 */
public class TypefaceCompatImpl {
    private static final int META = 0x6D657461;
    private static final int EMJI = 0x456D6A69;

    /** The typeface of the first font in the given style, or null if its file cannot be read. */
    public Typeface h(Context context, fonts.FontInfo[] fonts, int style) {
        if (fonts.length == 0) {
            return null;
        }
        try (InputStream input = context.getContentResolver().openInputStream(fonts[0].uri)) {
            return input instanceof FileInputStream
                    ? Typeface.create(new Typeface.Builder(((FileInputStream) input).getFD()).build(), style) : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The emoji metadata of an OpenType font: the "Emji" data of its "meta" table. */
    public static ByteBuffer q(ByteBuffer font) throws IOException {
        ByteBuffer meta = find(font, font.getShort(4) & 0xFFFF, 12, 16, META);
        return find(meta, meta.getInt(12), 16, 12, EMJI);
    }

    /** The data of the record tagged tag; each record holds the tag, then the offset and length at its end. */
    private static ByteBuffer find(ByteBuffer data, int count, int at, int size, int tag) throws IOException {
        for (int i = 0; i < count; i++, at += size) {
            if (data.getInt(at) == tag) {
                int offset = data.getInt(at + size - 8);
                return data.duplicate().limit(offset + data.getInt(at + size - 4)).position(offset).slice();
            }
        }
        throw new IOException("No emoji metadata in the font.");
    }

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

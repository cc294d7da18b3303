package files;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Maps files into memory.
 */
public final class MappedFiles {

    private MappedFiles() {
    }

    /** Maps the file at uri read-only, or returns null if it cannot be opened as a file. */
    public static MappedByteBuffer map(Context context, Uri uri) {
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (!(input instanceof FileInputStream)) {
                return null;
            }
            FileChannel channel = ((FileInputStream) input).getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }
}

// Stand-in for a messaging library class (the notification image download), written from this project's calls only.
package com.google.firebase.messaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Downloads the image of a notification when called.
 */
public class ImageDownload implements Callable<Bitmap> {
    private final URL url;
    /** The download as submitted to its executor. */
    public Future<?> t;
    /** The download's result. */
    public Future<?> u;

    public ImageDownload(URL url) {
        this.url = url;
    }

    /** Blocks while reading the image; IOException when it cannot be read or decoded. */
    @Override
    public Bitmap call() throws IOException {
        byte[] bytes;
        try (InputStream in = url.openStream()) {
            bytes = in.readAllBytes();
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + url);
        }
        return bitmap;
    }

    /** Stops a download still running. */
    public void close() {
        if (t != null) {
            t.cancel(true);
        }
    }
}

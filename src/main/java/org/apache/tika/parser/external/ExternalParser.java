package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers for external processes.
 */
public final class ExternalParser {

    private ExternalParser() {
    }

    /**
     * Reads the stream to its end, discarding the bytes, then closes it; IOException is ignored.
     */
    public static void a(InputStream stream) {
        try {
            byte[] buffer = new byte[4096];
            while (stream.read(buffer) != -1) {
                // Discarded.
            }
        } catch (IOException ignored) {
            // A broken stream is still closed below.
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
                // Nothing to do.
            }
        }
    }

    /**
     * Copies the stream into the process's standard input, then closes that input; IOException is ignored.
     */
    public static void b(Process process, InputStream stream) {
        try (OutputStream stdin = process.getOutputStream()) {
            stream.transferTo(stdin);
        } catch (IOException ignored) {
            // The process may have closed its input.
        }
    }
}

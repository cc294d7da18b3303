// Stand-in for a messaging library class, written from this project's calls only.
package com.google.firebase.messaging;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Encodes event payloads; a stands for the one encoder. A byte array is written as it is, any
 * other value as its UTF-8 text.
 */
public class PayloadEncoder {
    public static final PayloadEncoder a = new PayloadEncoder();

    public void encode(OutputStream out, Object value) throws IOException {
        out.write(value instanceof byte[] ? (byte[]) value : String.valueOf(value).getBytes(StandardCharsets.UTF_8));
    }
}

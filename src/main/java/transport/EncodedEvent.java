package transport;

import events.EventEncoding;

/**
 * An event payload in its encoded form.
 */
public class EncodedEvent {
    public final EventEncoding encoding;
    public final byte[] bytes;

    public EncodedEvent(EventEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}

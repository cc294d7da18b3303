package core;

import java.util.Map;
import transport.EncodedEvent;

/**
 * The values of one logged event; build() gives the event record, which is the builder itself.
 */
public class EventBuilder {
    public Map<Object, Object> metadata;
    public long eventMillis;
    public long uptimeMillis;
    public String transportName;
    public EncodedEvent payload;
    public Integer code;

    public EventBuilder build() {
        return this;
    }
}

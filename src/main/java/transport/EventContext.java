package transport;

import app.holder.MultiRoleHolder;
import events.EventPriority;

/**
 * Where and how urgently events are sent.
 */
public class EventContext {
    public final String backendName;
    public final byte[] extras;
    public final EventPriority priority;

    public EventContext(String backendName, byte[] extras, EventPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /** A builder: setBackendName, second (extras), third (priority), then build(). */
    public static MultiRoleHolder builder() {
        return new MultiRoleHolder(2, false);
    }
}

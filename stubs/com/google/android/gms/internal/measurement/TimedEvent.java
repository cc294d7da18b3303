// Stand-in for a measurement library class (a named, timed event), written from this project's calls only.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

/**
 * An event name, its time and its parameters.
 */
public class TimedEvent implements Cloneable {
    public final String name;
    public final long timestamp;
    public final Map<String, Object> params;

    /** A null map gives no parameters. */
    public TimedEvent(String name, long timestamp, Map<String, Object> params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params == null ? new HashMap<>() : params;
    }

    /** A copy with its own parameter map. */
    @Override
    public TimedEvent clone() {
        return new TimedEvent(name, timestamp, new HashMap<>(params));
    }
}

package requests;

import java.util.HashMap;
import java.util.Map;

/**
 * The requests in flight by id; the map is also their lock.
 */
public class RequestDeduplicator {
    public final Map<String, Object> pending = new HashMap<>();
}

package debug;

import java.util.LinkedHashMap;

/**
 * Logged trace events by name.
 */
public final class DebugTrace {
    public static final LinkedHashMap<String, Object> events = new LinkedHashMap<>();

    private DebugTrace() {
    }
}

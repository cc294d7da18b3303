package events;

/**
 * An event to log; the payload is what gets encoded.
 */
public class LoggedEvent {
    public Object payload;
}

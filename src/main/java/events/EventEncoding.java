package events;

/**
 * The encoding of an event payload.
 */
public class EventEncoding {
}

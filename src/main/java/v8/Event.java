package v8;

/**
 * An event.
 */
public class Event{
}

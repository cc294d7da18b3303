package playback;

/**
 * Information attached to one playback event.
 */
public class EventInfo {
}

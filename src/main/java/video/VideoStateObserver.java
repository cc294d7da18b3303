package video;

/**
 * Observes the state of a video output.
 */
public interface VideoStateObserver {
}

package video;

/**
 * An event of a video recording.
 */
public class VideoEvent {
}

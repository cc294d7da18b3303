package media;

/**
 * A release step.
 */
public class ReleaseTask {
}

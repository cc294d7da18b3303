package media;

/**
 * One item of a sequence.
 */
public class MediaEntry {
}

package upload;

/**
 * Sends scheduled events to their backend.
 */
public class EventUploader {
}

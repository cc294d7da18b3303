package resources;

/**
 * Runs queued resource work until asked to stop.
 */
public class ResourceWorker extends stream.StreamWorker {
}

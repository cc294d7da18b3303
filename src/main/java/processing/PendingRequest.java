package processing;

/**
 * A request waiting for the processor's next frame.
 */
public class PendingRequest {
}

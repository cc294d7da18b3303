package transform;

/**
 * A codec could not be made or configured.
 */
public class TransformFailure extends Exception {
}

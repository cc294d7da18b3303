package async;

/**
 * A pending future that its owner completes by hand.
 */
public class SettableFuture extends i1.CompleterFuture implements PendingFuture {
}

package async;

/**
 * A future that completes later and runs listeners then.
 */
public interface PendingFuture extends f8.ListenableFuture {
}

package concurrent;

import java.util.concurrent.CompletableFuture;

/**
 * A result that can still be cancelled.
 */
public class CancellableFuture extends CompletableFuture<Object> {
}

package tasks;

import java.util.concurrent.CompletableFuture;

/**
 * Owns a task that its producer settles.
 */
public class TaskSource {
    public final CompletableFuture<Object> task = new CompletableFuture<>();
}

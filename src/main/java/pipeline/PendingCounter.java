package pipeline;

/**
 * Counts pending parts; the last one done completes the future.
 */
public class PendingCounter {
    public final Object lock = new Object();
    public boolean released;
    public long pending;
    public Throwable error;
    public final i1.CompleterFuture done = new i1.CompleterFuture();

    public void complete() {
        done.complete(null);
    }
}

package pipeline;

/**
 * Counts pending parts; the last one done completes the future.
 */
public class PendingCounter {
    public final Object lock = new Object();
    public boolean released;
    public long pending;
    public Throwable error;
    public final i1.l_2 done = new i1.l_2();

    public void complete() {
        done.complete(null);
    }
}

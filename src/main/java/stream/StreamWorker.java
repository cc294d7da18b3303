package stream;

import java.util.ArrayDeque;

/**
 * Runs queued work until asked to stop.
 */
public class StreamWorker {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public volatile boolean stopRequested;
    public boolean stopped;

    /** Runs the queued work; a requested stop ends the worker after it. */
    public void drain() {
        for (Runnable work; (work = queue.poll()) != null; ) {
            work.run();
        }
        stopped = stopRequested;
    }
}

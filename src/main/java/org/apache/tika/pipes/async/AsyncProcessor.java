package org.apache.tika.pipes.async;

import function.ValueConsumer;
import org.apache.tika.pipes.pipesiterator.TotalCountResult;
import org.apache.tika.pipes.pipesiterator.TotalCounter;

/**
 * Processes documents asynchronously and reports the progress of its total count.
 */
public class AsyncProcessor {
    /** Receives each count result while the total is counted. */
    public final ValueConsumer reporter;

    public AsyncProcessor(ValueConsumer reporter) {
        this.reporter = reporter;
    }

    /**
     * Starts the count, then reports its result every 500 ms until counting ends; returns early
     * when interrupted. Blocks the calling thread.
     */
    public static void a(AsyncProcessor processor, TotalCounter counter) {
        counter.startTotalCount();
        boolean counting = counter.getTotalCount().counting;
        while (counting) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
            TotalCountResult result = counter.getTotalCount();
            processor.reporter.accept(result);
            counting = result.counting;
        }
    }
}

package org.apache.tika.pipes.pipesiterator;

/**
 * A total count so far, and whether counting goes on.
 */
public class TotalCountResult {
    public final long totalCount;
    public final boolean counting;

    public TotalCountResult(long totalCount, boolean counting) {
        this.totalCount = totalCount;
        this.counting = counting;
    }
}

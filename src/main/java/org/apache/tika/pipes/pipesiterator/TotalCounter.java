package org.apache.tika.pipes.pipesiterator;

/**
 * Counts the documents to process, in the background.
 */
public interface TotalCounter {

    void startTotalCount();

    /** The count so far. */
    TotalCountResult getTotalCount();
}

package analytics;

import source.PeriodId;

/**
 * The media periods being played and being read.
 */
public class PeriodQueue {
    public PeriodId playingPeriod;
    public PeriodId readingPeriod;
}

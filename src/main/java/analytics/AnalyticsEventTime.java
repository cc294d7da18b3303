package analytics;

import source.PeriodId;

/**
 * When an event happened: in which media period, if any.
 */
public class AnalyticsEventTime {
    public final PeriodId period;

    public AnalyticsEventTime(PeriodId period) {
        this.period = period;
    }
}

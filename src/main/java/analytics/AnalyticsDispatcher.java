package analytics;

import function.ValueConsumer;
import java.util.ArrayList;
import java.util.HashMap;
import source.PeriodId;

/**
 * Sends playback events, with their times, to the analytics listeners.
 */
public class AnalyticsDispatcher {
    public final PeriodQueue periodQueue = new PeriodQueue();
    /** The AnalyticsListener listeners. */
    public final ArrayList listeners = new ArrayList<>();
    /** The time of the latest event of each id. */
    public final HashMap<Integer, AnalyticsEventTime> eventTimes = new HashMap<>();

    public AnalyticsEventTime currentEventTime() {
        return eventTimeFor(periodQueue.playingPeriod);
    }

    public AnalyticsEventTime eventTimeFor(PeriodId period) {
        return new AnalyticsEventTime(period);
    }

    /** Records the event's time, then hands each listener to the event, which calls it. */
    public void sendEvent(AnalyticsEventTime eventTime, int eventId, ValueConsumer event) {
        eventTimes.put(eventId, eventTime);
        for (Object listener : listeners) {
            event.accept(listener);
        }
    }
}

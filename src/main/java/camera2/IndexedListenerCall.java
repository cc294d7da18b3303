/*
 * Stores an event time, a kind and a value; when handed a listener, it forwards them to the
 * matching AnalyticsListener callback.
 */
package camera2;

import analytics.AnalyticsEventTime;
import analytics.AnalyticsListener;
import function.ValueConsumer;
import player.DecoderStats;

/**
 * Calls an analytics listener; kind 29 tells it that video was disabled.
 */
public class IndexedListenerCall implements ValueConsumer {
    public final AnalyticsEventTime eventTime;
    public final int kind;
    public final Object value;

    public IndexedListenerCall(AnalyticsEventTime eventTime, int kind, Object value) {
        this.eventTime = eventTime;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void accept(Object listener) {
        // Any other kind does nothing. For kind 29, the value must be a DecoderStats and the
        // listener an AnalyticsListener, or the casts throw ClassCastException.
        if (kind == 29) {
            ((AnalyticsListener) listener).onVideoDisabled(eventTime, (DecoderStats) value);
        }
    }
}

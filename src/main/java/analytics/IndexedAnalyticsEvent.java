package analytics;

import function.ValueConsumer;

/**
 * Calls an analytics listener; kind 6 tells it that the video input format changed.
 */
public class IndexedAnalyticsEvent implements ValueConsumer {
    public final int kind;

    public IndexedAnalyticsEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        if (kind == 6) {
            ((AnalyticsListener) listener).onVideoInputFormatChanged();
        }
    }
}

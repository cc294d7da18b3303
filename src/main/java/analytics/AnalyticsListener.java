/*
 * Callbacks that AnalyticsDispatcher's events invoke on each registered listener.
 */
package analytics;

import player.DecoderStats;

/**
 * Told of playback events.
 */
public interface AnalyticsListener {

    void onVideoInputFormatChanged();

    void onVideoDisabled(AnalyticsEventTime eventTime, DecoderStats stats);
}

/*
 * A player's state: its video size and format, which start null, and its listener set and
 * analytics dispatcher, fixed at construction.
 */
package player;

import analytics.AnalyticsDispatcher;
import format.TrackFormat;
import media.VideoDimensions;

/**
 * A media player.
 */
public class PlayerImpl {
    public VideoDimensions videoSize;
    public TrackFormat videoFormat;
    /** The player's render.VideoSizeListener listeners. */
    public final ListenerSet listeners = new ListenerSet();
    public final AnalyticsDispatcher analytics = new AnalyticsDispatcher();
}

package events;

import player.PlayerComponentListener;

/**
 * Delivers a video renderer's events to the player.
 */
public class VideoEventDispatcher {
    public final PlayerComponentListener listener;

    public VideoEventDispatcher(PlayerComponentListener listener) {
        this.listener = listener;
    }
}

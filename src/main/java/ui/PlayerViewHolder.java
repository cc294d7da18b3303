package ui;

/**
 * Holds the views of a player screen.
 */
public class PlayerViewHolder {
    /** The render.VideoRendererHost that draws the video. */
    public Object renderer;
}

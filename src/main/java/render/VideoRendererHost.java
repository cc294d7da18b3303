package render;

/**
 * Hosts a video renderer and forwards its size changes.
 */
public class VideoRendererHost {
    public VideoSizeListener eventListener;
}

package render;

import media.VideoDimensions;

/**
 * Told when the size of the rendered video changes.
 */
public interface VideoSizeListener {

    void onVideoSizeChanged(VideoDimensions size);
}

/*
 * Declares two ways to create a decoder codec for a track format and log session: one plain, one
 * drawing to a surface with an HDR request.
 */
package transform;

import android.media.metrics.LogSessionId;
import android.view.Surface;
import format.TrackFormat;

/**
 * Makes the codecs that decode a track.
 */
public interface DecoderSource {

    /**
     * Fails with TransformFailure when no codec can be made.
     */
    CodecHandle createVideoRenderer(TrackFormat format, LogSessionId logSessionId) throws TransformFailure;

    CodecHandle createRendererWithSurface(TrackFormat format, Surface surface, boolean hdrRequested,
            LogSessionId logSessionId) throws TransformFailure;
}

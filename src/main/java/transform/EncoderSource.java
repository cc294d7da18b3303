/*
 * Declares two ways to create an encoder codec for a track format and log session, both throwing
 * TransformFailure, and two state queries.
 */
package transform;

import android.media.metrics.LogSessionId;
import format.TrackFormat;

/**
 * Makes the codecs that encode a track.
 */
public interface EncoderSource {

    CodecHandle createRenderer(TrackFormat format, LogSessionId logSessionId) throws TransformFailure;

    CodecHandle createTrackRenderer(TrackFormat format, LogSessionId logSessionId) throws TransformFailure;

    boolean isReady();

    boolean isLoading();
}

package recorder;

/**
 * Listens to the encoder input surface for the recorder.
 */
public final class SurfaceListener {
    public final VideoRecorder recorder;

    public SurfaceListener(VideoRecorder recorder) {
        this.recorder = recorder;
    }
}

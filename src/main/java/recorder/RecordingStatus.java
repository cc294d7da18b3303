package recorder;

/**
 * The recorder's state when a status was taken.
 */
public final class RecordingStatus {
    public final RecorderState state;

    public RecordingStatus(RecorderState state) {
        this.state = state;
    }
}

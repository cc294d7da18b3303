/*
 * Bundles a recorder status with its recording's options; Recording.dispatch passes it to their
 * listener.
 */
package recorder;

/**
 * Tells a recording's listener its status.
 */
public final class StatusEvent {
    public final RecordingOptions options;
    public final RecordingStatus status;

    public StatusEvent(RecordingOptions options, RecordingStatus status) {
        this.options = options;
        this.status = status;
    }
}

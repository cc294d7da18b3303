package recorder;

/**
 * One recording. A persistent one survives the recorder's encoder being rebuilt.
 */
public final class Recording {
    public final RecordingOptions options;
    public final boolean persistent;
    // The code it was finalized with, or -1 while it is not finalized.
    public int finalizeCode = -1;

    public Recording(RecordingOptions options, boolean persistent) {
        this.options = options;
        this.persistent = persistent;
    }

    /** Hands the event to the listener, on its executor when async. */
    public void dispatch(StatusEvent event, boolean async) {
        if (async) {
            options.executor.execute(() -> options.listener.accept(event));
        } else {
            options.listener.accept(event);
        }
    }
}

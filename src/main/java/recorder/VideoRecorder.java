package recorder;

import android.view.Surface;
import encoder.Encoder;
import executor.RecorderExecutor;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.Future;
import surface.EncoderBinding;

/**
 * Records video through an encoder. Its fields are guarded by lock and used on its executor.
 */
public final class VideoRecorder {
    public static final long RETRY_DELAY_MS = 1000;
    public static final Set<RecorderState> PENDING_STATES = EnumSet.of(RecorderState.PENDING_RECORDING, RecorderState.PENDING_PAUSED);

    public final RecorderExecutor executor;
    public final Object lock = new Object();
    public RecorderState state = RecorderState.CONFIGURING;
    public int streamId;
    public Recording pendingRecording;
    public EncoderBinding encoderBinding;
    public Encoder encoder;
    public final Value encoderInfo = new Value();
    public Surface encoderSurface;
    // The recording in progress: activeRecording and currentRecording always hold the same one.
    public Recording activeRecording;
    public Recording currentRecording;
    // 3 when the source is inactive.
    public int sourceState;
    public boolean awaitingSurface;
    public boolean statusPending;
    public Future<?> encoderReleaseFuture;
    public EncoderBinding releasedBinding;

    public VideoRecorder(RecorderExecutor executor) {
        this.executor = executor;
    }

    public static void releaseEncoder(Encoder encoder) {
        encoder.started = false;
        encoder.released = true;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setState(RecorderState state) {
        this.state = state;
    }

    /** Ends the recording with the code (4: source inactive, 7: encoder setup error). */
    public void finalizeRecording(Recording recording, int code) {
        recording.finalizeCode = code;
        if (recording == currentRecording) {
            activeRecording = currentRecording = null;
        }
    }

    /** The surface the encoder now takes its input from; null when there is none. */
    public void onSurfaceChanged(Surface surface) {
        encoderSurface = surface;
    }

    /** Leaves a pending state once nothing is pending. */
    public void clearPending() {
        if (pendingRecording == null && PENDING_STATES.contains(state)) {
            setState(RecorderState.IDLING);
        }
    }

    /** Takes the pending recording if the state is a pending one. */
    public Recording takePending(RecorderState state) {
        if (!PENDING_STATES.contains(state)) {
            return null;
        }
        Recording recording = pendingRecording;
        pendingRecording = null;
        return recording;
    }

    public boolean isNotRecordingTransient() {
        return currentRecording == null || currentRecording.persistent;
    }

    public void prepareRecording(Recording recording, boolean resume) {
        activeRecording = currentRecording = recording;
    }

    public RecordingStatus buildStatus() {
        return new RecordingStatus(state);
    }

    public void startRecording(Recording recording, boolean paused) {
        prepareRecording(recording, false);
        encoder.start();
        setState(paused ? RecorderState.PAUSED : RecorderState.RECORDING);
        if (paused) {
            encoder.pause();
        }
    }

    /** Drops the released encoder and, when allowed, waits for a new one to be configured. */
    public void restart(boolean allowed) {
        encoder = null;
        if (allowed) {
            setState(RecorderState.CONFIGURING);
        }
    }

    /** A value others may read. */
    public static final class Value {
        public volatile Object value;

        public void setValue(Object value) {
            this.value = value;
        }
    }
}

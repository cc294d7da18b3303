/*
 * Reads microphone audio from an AudioRecord; start fails with AudioStreamException unless
 * recording really began, and read stamps each chunk with the read time.
 */
package audio;

import android.media.AudioRecord;
import java.nio.ByteBuffer;

/**
 * Reads audio from the microphone.
 */
public class AudioStream implements AudioReader {
    public final AudioRecord record;

    public AudioStream(AudioRecord record) {
        this.record = record;
    }

    public void start() throws AudioStreamException {
        try {
            record.startRecording();
        } catch (IllegalStateException e) {
            throw new AudioStreamException("Unable to start AudioRecord", e);
        }
        // A start that threw nothing may still have left the record not recording.
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            throw new AudioStreamException("Unable to start AudioRecord with state: " + record.getRecordingState(), null);
        }
    }

    @Override
    public ReadResult read(ByteBuffer buffer) {
        // Reading through a slice leaves the caller's position and limit untouched.
        ByteBuffer target = buffer.slice();
        int size = record.read(target, target.remaining());
        return new ReadResult(size, System.nanoTime());
    }
}

package recorder;

import app.core.SwitchTask;
import encoder.Encoder;
import futures.FutureOps;
import i1.FutureCompleter;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import surface.EncoderBinding;

/**
 * Creates the recorder's encoder, retrying up to maxAttempts times after a failure.
 */
public final class EncoderSetup {
    public final VideoRecorder recorder;
    public final int maxAttempts;
    public int attempts;
    public Future<?> retryFuture;
    private final Callable<Encoder> factory;

    public EncoderSetup(VideoRecorder recorder, int maxAttempts, Callable<Encoder> factory) {
        this.recorder = recorder;
        this.maxAttempts = maxAttempts;
        this.factory = factory;
    }

    /** Binds a new encoder; the outcome reaches a kind 8 SwitchTask on the recorder's executor. */
    public void configure(EncoderBinding binding) {
        recorder.encoderBinding = binding;
        FutureCompleter completer = new FutureCompleter();
        try {
            binding.encoder = factory.call();
            completer.b(binding.encoder);
        } catch (Exception e) {
            completer.d(e);
        }
        FutureOps.addCallback(completer.future, new SwitchTask(binding, 8, this), recorder.executor);
    }
}

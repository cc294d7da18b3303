package tasks;

import app.core.SwitchTask;
import recorder.EncoderSetup;
import surface.EncoderBinding;

/**
 * Runs a deferred step of a task. Kind 13 sets up again the encoder of a failed encoder setup
 * (a kind 8 SwitchTask).
 */
public final class CallbackTask implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                SwitchTask task = (SwitchTask) target;
                ((EncoderSetup) task.secondary).configure((EncoderBinding) task.primary);
                return;
            default:
                return;
        }
    }
}

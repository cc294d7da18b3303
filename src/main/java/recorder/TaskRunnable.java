package recorder;

import audio.AudioCapture;
import futures.ResultListener;

/**
 * Delivers an audio capture event to its listener. Kind 17 hands (listener, error) the error;
 * kind 20 hands (capture, listener) the capture's amplitude.
 */
public class TaskRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public TaskRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17:
                ((ResultListener) first).onFailure((Throwable) second);
                return;
            case 20:
                ((ResultListener) second).onSuccess(((AudioCapture) first).amplitude);
                return;
            default:
                return;
        }
    }
}

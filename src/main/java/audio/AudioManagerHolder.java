package audio;

import android.media.AudioManager;

/**
 * Holds the audio manager once it is ready.
 */
public final class AudioManagerHolder {
    public static AudioManager audioManager;

    private AudioManagerHolder() {
    }
}

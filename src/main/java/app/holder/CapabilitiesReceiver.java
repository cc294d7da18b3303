package app.holder;

import android.media.AudioDeviceInfo;

/**
 * Tracks the device that audio is routed to.
 */
public class CapabilitiesReceiver {
    public AudioDeviceInfo routedDevice;
}

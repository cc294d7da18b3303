package app.holder;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;

/**
 * Hands a track's new routed device to the capabilities receiver of its holder (kind 1).
 */
public class RoutingChangedListener implements AudioRouting.OnRoutingChangedListener {
    private final MultiRoleHolder holder;

    public RoutingChangedListener(MultiRoleHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onRoutingChanged(AudioRouting router) {
        AudioDeviceInfo device = router.getRoutedDevice();
        if (device != null) {
            ((CapabilitiesReceiver) holder.second).routedDevice = device;
        }
    }
}

package mediautil;

import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

/**
 * Tells a 4G network from a 5G non-standalone one by the display info (API 31 and higher).
 */
public class DisplayInfoCallbacks extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeObserver observer;

    public DisplayInfoCallbacks(NetworkTypeObserver observer) {
        this.observer = observer;
    }

    /** Registration delivers the current display info; the callback is then unregistered. */
    public static void register(Context context, NetworkTypeObserver observer) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            DisplayInfoCallbacks callbacks = new DisplayInfoCallbacks(observer);
            manager.registerTelephonyCallback(context.getMainExecutor(), callbacks);
            manager.unregisterTelephonyCallback(callbacks);
        } catch (RuntimeException e) {
            observer.updateNetworkType(5);
        }
    }

    /** Reports 10 for the 5G non-standalone and advanced overrides, else 5. */
    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        boolean nr = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        observer.updateNetworkType(nr ? 10 : 5);
    }
}

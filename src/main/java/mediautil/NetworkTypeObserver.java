package mediautil;

/**
 * Keeps the device's current network type.
 */
public class NetworkTypeObserver {
    public int networkType;

    public void updateNetworkType(int networkType) {
        this.networkType = networkType;
    }
}

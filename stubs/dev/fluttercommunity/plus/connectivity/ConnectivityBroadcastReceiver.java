// Stand-in for a connectivity plugin class (the connectivity event source), written from this project's calls only.
package dev.fluttercommunity.plus.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Sends the current connection types to its event sink.
 */
public class ConnectivityBroadcastReceiver {
    public final Context context;
    public final Consumer<Object> events;

    public ConnectivityBroadcastReceiver(Context context, Consumer<Object> events) {
        this.context = context;
        this.events = events;
    }

    /** Sends the types of the active network ("none" when there is none). */
    public static void a(ConnectivityBroadcastReceiver receiver) {
        ConnectivityManager manager = receiver.context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        ArrayList<String> types = new ArrayList<>();
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                types.add("wifi");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                types.add("mobile");
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                types.add("ethernet");
            }
        }
        if (types.isEmpty()) {
            types.add("none");
        }
        receiver.events.accept(types);
    }
}

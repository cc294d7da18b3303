package events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import org.apache.tika.parser.external.DispatchingRunnable;

/**
 * Receives connectivity changes and reports the new network type to its observer.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /** The mediautil.NetworkTypeObserver told of each change. */
    public final Object observer;
    public final int kind;

    public NetworkChangeReceiver(Object observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new DispatchingRunnable(this, 18, context).run();
    }
}

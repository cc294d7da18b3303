package window;

import android.app.Activity;
import java.util.function.Consumer;
import layout.WindowLayoutState;

/**
 * A listener for the window layout of one activity.
 */
public class LayoutListenerEntry {
    public final Activity activity;
    public final Consumer<WindowLayoutState> consumer;
    /** The last state handed to the consumer. */
    public WindowLayoutState lastInfo;

    public LayoutListenerEntry(Activity activity, Consumer<WindowLayoutState> consumer) {
        this.activity = activity;
        this.consumer = consumer;
    }
}

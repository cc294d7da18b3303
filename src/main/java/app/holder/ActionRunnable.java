package app.holder;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import app.tasks.DispatchTask;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * A task on a MultiRoleHolder; the kind selects the action.
 */
public final class ActionRunnable implements Runnable, Observer {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        MultiRoleHolder holder = (MultiRoleHolder) target;
        switch (kind) {
            case 0:
                // Stops delivering the live data's values (kind 13).
                ((MutableLiveData) holder.first).removeObserver((Observer) holder.third);
                return;
            case 1:
                // Starts delivering the live data's values to the listeners (kind 13).
                holder.third = new ActionRunnable(holder, 2);
                ((MutableLiveData) holder.first).observeForever((Observer) holder.third);
                return;
            case 27: {
                // Closes the output edges of a surface-processing holder, if it made any.
                Object outputs = holder.third;
                if (outputs != null) {
                    new io.flutter.embedding.android.CloseListener(outputs, 1).run();
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Kind 2: hands a new value to each listener on its own executor; a listener may leave while it
     * is told.
     */
    @Override
    public void onChanged(Object value) {
        Map<?, ?> listeners = (Map<?, ?>) ((MultiRoleHolder) target).second;
        synchronized (listeners) {
            for (Map.Entry<?, ?> entry : new ArrayList<>(listeners.entrySet())) {
                ((Executor) entry.getValue()).execute(new DispatchTask(entry, 2, value));
            }
        }
    }
}

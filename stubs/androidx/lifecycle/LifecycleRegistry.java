// Stand-in for a lifecycle library class (the lifecycle registry), written from this project's calls only.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Hands lifecycle events to its observers.
 */
public class LifecycleRegistry {
    public final ArrayList<Consumer<Lifecycle.Event>> observers = new ArrayList<>();

    public void e(Lifecycle.Event event) {
        for (Consumer<Lifecycle.Event> observer : observers) {
            observer.accept(event);
        }
    }
}

// Stand-in for a lifecycle library class (the lifecycle registry), written from this project's calls only.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Hands lifecycle events to its observers.
 */
public class w_2 {
    public final ArrayList<Consumer<n_2>> observers = new ArrayList<>();

    public void e(n_2 event) {
        for (Consumer<n_2> observer : observers) {
            observer.accept(event);
        }
    }
}

package player;

import function.ValueConsumer;
import java.util.ArrayList;

/**
 * Listeners that each get every event.
 */
public class ListenerSet {
    public final ArrayList listeners = new ArrayList<>();

    /** Hands each listener to the event, which calls it. */
    public void sendEvent(int eventId, ValueConsumer event) {
        for (Object listener : listeners) {
            event.accept(listener);
        }
    }
}

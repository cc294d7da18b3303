/*
 * Keeps the listener entries in a copy-on-write list, so iteration sees a snapshot.
 */
package window;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The window layout listeners.
 */
public class LayoutListenerRegistry {
    public final CopyOnWriteArrayList<LayoutListenerEntry> listeners = new CopyOnWriteArrayList<>();
}

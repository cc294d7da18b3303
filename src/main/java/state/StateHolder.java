package state;

import mediautil.HandlerWrapper;

/**
 * A state updated in the background and shown on its foreground handler's thread.
 */
public class StateHolder {
    public Object value;
    /** The latest value seen on the foreground thread. */
    public Object foregroundValue;
    public final HandlerWrapper handler;

    public StateHolder(HandlerWrapper handler) {
        this.handler = handler;
    }
}

package app.holder;

/**
 * Watches a session for idle time.
 */
public class SessionMonitor {
    public long idleMillis;
    public Session session;

    /** The watched session; its state is a SessionState. */
    public static class Session {
        public Object state;
    }
}

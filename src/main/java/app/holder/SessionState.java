package app.holder;

/**
 * The state of a session.
 */
public class SessionState {
    public boolean expired;
}

package app.tasks;

/**
 * Observer of a value source.
 */
public interface StateObserver {

    /** Delivers a new value. */
    void a(Object value);

    /** Delivers a failure. */
    void onError(Throwable error);
}

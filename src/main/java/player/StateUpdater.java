package player;

/**
 * Makes a new state from the current one.
 */
public interface StateUpdater {

    Object apply(Object state);
}

package cameracore;

/**
 * Told of each update of a camera state.
 */
public interface StateObserver {

    void onUpdate(StateUpdate update);
}

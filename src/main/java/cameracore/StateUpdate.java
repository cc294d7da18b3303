package cameracore;

/**
 * A new camera state.
 */
public class StateUpdate {
}

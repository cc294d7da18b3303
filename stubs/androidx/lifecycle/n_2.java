// Stand-in for a lifecycle library class (the lifecycle event), written from this project's calls only.
package androidx.lifecycle;

/**
 * Lifecycle events.
 */
public enum n_2 {
    ON_PAUSE,
    ON_STOP
}

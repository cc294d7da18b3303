// Stand-in for a lifecycle library class (a view model), written from this project's calls only.
package androidx.lifecycle;

/**
 * A view model kept in a store until it is cleared.
 */
public abstract class ViewModel {
    public boolean cleared;

    /** Clears the model once it leaves its store. */
    public void a() {
        cleared = true;
    }
}

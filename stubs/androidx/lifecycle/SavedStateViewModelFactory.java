// Stand-in for a lifecycle library class (a saved-state view model factory), written from this project's calls only.
package androidx.lifecycle;

/**
 * A factory whose models keep state across recreation of their owner.
 */
public class SavedStateViewModelFactory implements ViewModelFactory {
    /** The owner's lifecycle; null when the factory was made without an owner. */
    public Object d;
    /** The owner's saved-state registry. */
    public Object e;
}

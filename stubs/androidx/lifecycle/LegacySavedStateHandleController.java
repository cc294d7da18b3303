// Stand-in for a lifecycle library class (saved-state attachment), written from this project's calls only.
package androidx.lifecycle;

/**
 * Attaches a reused view model's saved state to its owner.
 */
public final class LegacySavedStateHandleController {

    private LegacySavedStateHandleController() {
    }

    /** The models here carry no saved-state handle, so there is nothing to attach. */
    public static void a(ViewModel model, Object registry, Object lifecycle) {
    }
}

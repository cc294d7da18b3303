// Stand-in for a lifecycle library class (saved-state attachment), written from this project's calls only.
package androidx.lifecycle;

/**
 * Attaches a reused view model's saved state to its owner.
 */
public final class s0_2 {

    private s0_2() {
    }

    /** The models here carry no saved-state handle, so there is nothing to attach. */
    public static void a(x0_2 model, Object registry, Object lifecycle) {
    }
}

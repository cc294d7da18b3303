// Stand-in for the androidx camera library class of this name, written from this project's calls:
// it is only looked up by class and cast.
package androidx.camera.camera2.internal.compat.quirk;

/**
 * A device quirk: the camera supports output sizes beyond those it reports.
 */
public class ExtraSupportedOutputSizeQuirk {
}

// Stand-in for a camera library class (a device quirk marker), written from this project's calls only.
package androidx.camera.video.internal.compat.quirk;

/**
 * Marks a device that records some qualities stretched from a 4:3 size.
 */
public class StretchedVideoResolutionQuirk {
}

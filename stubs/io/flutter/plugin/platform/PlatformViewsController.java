// Stand-in for a Flutter engine class (the platform views controller), written from this project's calls only.
package io.flutter.plugin.platform;

/**
 * Manages platform views; here it only counts its deferred runs.
 */
public class PlatformViewsController {
    public int runs;

    public static void b(PlatformViewsController controller) {
        controller.runs++;
    }
}

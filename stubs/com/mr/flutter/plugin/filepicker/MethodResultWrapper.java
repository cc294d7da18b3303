// Stand-in for a file picker plugin class (a wrapped method result), written from this project's calls only.
package com.mr.flutter.plugin.filepicker;

import io.flutter.plugin.common.MethodChannel;

/**
 * Passes answers on to a wrapped method result.
 */
public class MethodResultWrapper {
    public final MethodChannel.Result result;

    public MethodResultWrapper(MethodChannel.Result result) {
        this.result = result;
    }

    /** Answers that the method is not implemented. */
    public static void b(MethodResultWrapper wrapper) {
        wrapper.result.notImplemented();
    }
}

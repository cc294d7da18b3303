// Stand-in for a Flutter engine class (the method channel), written from this project's calls only.
package io.flutter.plugin.common;

/**
 * A channel for method calls.
 */
public class MethodChannel {

    /** The answer to one method call. */
    public interface Result {

        void notImplemented();
    }
}

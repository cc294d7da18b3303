// Stand-in for the Flutter method channel, written from this project's calls only.
package io.flutter.plugin.common;

/**
 * A channel of method calls to Dart.
 */
public class MethodChannel {

    /** The answer to one method call. */
    public interface Result {

        void success(Object result);

        void error(String code, String message, Object details);

        void notImplemented();
    }
}

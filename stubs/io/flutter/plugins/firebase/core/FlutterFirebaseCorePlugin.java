// Stand-in for the Flutter Firebase core plugin, written from this project's calls only.
package io.flutter.plugins.firebase.core;

/**
 * The core plugin's per-app work.
 */
public class FlutterFirebaseCorePlugin{
  /** Ends the named app's work; this stand-in keeps no app, so the task completes with no value. */
  public static void m(String appName,z7.SettableTask task){
    task.j(null);
  }
}

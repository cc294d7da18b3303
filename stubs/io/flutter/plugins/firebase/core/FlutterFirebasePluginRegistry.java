// Stand-in for the Flutter Firebase plugin registry, written from this project's calls only.
package io.flutter.plugins.firebase.core;

import java.util.HashMap;

/**
 * Collects the registered plugins' constants for an app.
 */
public class FlutterFirebasePluginRegistry{
  /** Completes the task with the constants by plugin; no plugin registers in this stand-in. */
  public static void b(h8.FirebaseApp app,z7.SettableTask task){
    task.j(new HashMap<String,Object>());
  }
}

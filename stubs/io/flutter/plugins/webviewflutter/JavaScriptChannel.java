// Stand-in for the Flutter web view's JavaScript channel, written from this project's calls only.
package io.flutter.plugins.webviewflutter;

import java.util.function.Consumer;

/**
 * A named channel whose messages go to Dart.
 */
public class JavaScriptChannel{
  public final String name;
  final Consumer<String> dart;
  public JavaScriptChannel(String name,Consumer<String> dart){
    this.name=name;
    this.dart=dart;
  }
  /** Posts the message to Dart. */
  public static void a(JavaScriptChannel channel,String message){
    channel.dart.accept(message);
  }
}

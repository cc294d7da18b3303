package h0;

import android.util.Log;

/**
 * Logs messages.
 */
public final class Logger{
  /** Logs at error level. */
  public static void h(String tag,String message){
    Log.e(tag,message);
  }
}

package n8;

import android.os.StrictMode;

/**
 * The priority c and the policy d (or null) of the threads of a pool.
 */
public class ThreadConfig{
  public final int c;
  public final StrictMode.ThreadPolicy d;
  public ThreadConfig(int priority,StrictMode.ThreadPolicy policy){
    c=priority;
    d=policy;
  }
}

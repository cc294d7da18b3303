package app.tasks;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A surface that others may use until it is closed; e completes when it terminates.
 * n counts the surfaces alive and m those in use.
 */
public class DeferrableSurface{
  public static final AtomicInteger m=new AtomicInteger();
  public static final AtomicInteger n=new AtomicInteger();
  public final Object lock=new Object();
  public int b;
  public boolean c;
  public final i1.CompleterFuture e=new i1.CompleterFuture();
  public DeferrableSurface(){
    n.incrementAndGet();
  }
  /** Logs the counts after the event. */
  public void e(int total,String event,int used){
    Log.d("DeferrableSurface",event+"[total_surfaces="+total+", used_surfaces="+used+"]("+this+")");
  }
}

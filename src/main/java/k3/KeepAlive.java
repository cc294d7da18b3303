package k3;

import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the session alive by sending OPTIONS every interval once started.
 */
public final class KeepAlive implements Runnable{
  final RtspClient r;
  final long t;
  public final Handler s=new Handler(Looper.getMainLooper());
  public boolean u;
  public KeepAlive(RtspClient client,long intervalMs){
    r=client;
    t=intervalMs;
  }
  @Override
  public void run(){
    r.y.o(r.y.g(4,r.C,new b8.OrderedMap(),r.z));
    s.postDelayed(this,t);
  }
}

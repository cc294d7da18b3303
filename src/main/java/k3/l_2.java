package k3;

import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the session alive by sending OPTIONS every interval once started.
 */
public final class l_2 implements Runnable{
  final m_2 r;
  final long t;
  public final Handler s=new Handler(Looper.getMainLooper());
  public boolean u;
  public l_2(m_2 client,long intervalMs){
    r=client;
    t=intervalMs;
  }
  @Override
  public void run(){
    r.y.o(r.y.g(4,r.C,new b8.l1_2(),r.z));
    s.postDelayed(this,t);
  }
}

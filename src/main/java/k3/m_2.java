package k3;

import android.net.Uri;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Locale;

/**
 * An RTSP client session: its pending requests by CSeq, sender, listeners and state.
 * G is the state: -1 unset, 0 init, 1 ready, 2 playing.
 */
public final class m_2{
  public final SparseArray x=new SparseArray();
  public final a8.l_2 y=new a8.l_2();
  /** Tracks still to set up, as (track URI, channel index). */
  public final ArrayDeque<b3.j_2> w=new ArrayDeque<>();
  public final b3.g_2 s;
  public final b3.g_2 t;
  public final String u;
  public Uri z;
  public x_2 A;
  public c3.u_2 B;
  public String C;
  public long D=60000L;
  public l_2 E;
  public c3.u_2 F;
  public int G=-1;
  public boolean I;
  public long K=-9223372036854775807L;
  public m_2(b3.g_2 sessionListener,b3.g_2 playbackListener,String userAgent,Uri uri,x_2 channel){
    s=sessionListener;
    t=playbackListener;
    u=userAgent;
    z=uri;
    A=channel;
    B=z_2.d(uri);
    y.u=this;
  }
  /** Sends the SETUP of the next track, or PLAY from the start once every track is set up. */
  public void b(){
    b3.j_2 track=w.poll();
    if(track==null){
      c(0L);
      return;
    }
    String transport="RTP/AVP/TCP;unicast;interleaved="+2*track.s+"-"+(2*track.s+1);
    y.o(y.g(10,C,b8.l1_2.j(1,new Object[]{"Transport",transport},null),(Uri)track.t));
  }
  /** Sends PLAY from the offset. */
  public void c(long offsetMs){
    String range=String.format(Locale.US,"npt=%.3f-",offsetMs/1000.0);
    y.o(y.g(6,C,b8.l1_2.j(1,new Object[]{"Range",range},null),z));
  }
  /** Reports the error to the playback listener once a track is set up, else to the session listener. */
  public static void a(m_2 client,androidx.datastore.preferences.protobuf.l_2 error){
    String message=error.getMessage();
    (client.G>0?client.t:client.s).f(message==null?"":message,error);
  }
}

package k3;

import android.net.Uri;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Locale;

/**
 * An RTSP client session: its pending requests by CSeq, sender, listeners and state.
 * G is the state: -1 unset, 0 init, 1 ready, 2 playing.
 */
public final class RtspClient{
  public final SparseArray x=new SparseArray();
  public final a8.MessageSender y=new a8.MessageSender();
  /** Tracks still to set up, as (track URI, channel index). */
  public final ArrayDeque<b3.NumberedValue> w=new ArrayDeque<>();
  public final b3.SessionListener s;
  public final b3.SessionListener t;
  public final String u;
  public Uri z;
  public MessageWriter A;
  public c3.AuthInfo B;
  public String C;
  public long D=60000L;
  public KeepAlive E;
  public c3.AuthInfo F;
  public int G=-1;
  public boolean I;
  public long K=-9223372036854775807L;
  public RtspClient(b3.SessionListener sessionListener,b3.SessionListener playbackListener,String userAgent,Uri uri,MessageWriter channel){
    s=sessionListener;
    t=playbackListener;
    u=userAgent;
    z=uri;
    A=channel;
    B=RtspMessageUtil.d(uri);
    y.u=this;
  }
  /** Sends the SETUP of the next track, or PLAY from the start once every track is set up. */
  public void b(){
    b3.NumberedValue track=w.poll();
    if(track==null){
      c(0L);
      return;
    }
    String transport="RTP/AVP/TCP;unicast;interleaved="+2*track.s+"-"+(2*track.s+1);
    y.o(y.g(10,C,b8.OrderedMap.j(1,new Object[]{"Transport",transport},null),(Uri)track.t));
  }
  /** Sends PLAY from the offset. */
  public void c(long offsetMs){
    String range=String.format(Locale.US,"npt=%.3f-",offsetMs/1000.0);
    y.o(y.g(6,C,b8.OrderedMap.j(1,new Object[]{"Range",range},null),z));
  }
  /** Reports the error to the playback listener once a track is set up, else to the session listener. */
  public static void a(RtspClient client,androidx.datastore.preferences.protobuf.RtspPlaybackException error){
    String message=error.getMessage();
    (client.G>0?client.t:client.s).f(message==null?"":message,error);
  }
}

package h5;

import android.net.Uri;

/**
 * Hears the responses of an RTSP client u, or (kind 5) is a DESCRIBE response with its headers s
 * and the track references t of its session description.
 */
public class RtspListener{
  public final int r;
  public final Object s;
  public final Object t;
  public Object u;
  public RtspListener(Object s,int kind,Object t){
    r=kind;
    this.s=s;
    this.t=t;
  }
  /** Queues a SETUP for each track of the description, relative to Content-Base, and sends the first. */
  public void q(RtspListener response){
    k3.RtspClient client=(k3.RtspClient)u;
    String base=((k3.RtspHeaders)response.s).b("Content-Base");
    Uri baseUri=base==null?client.z:Uri.parse(base);
    b8.ArrayImmutableList tracks=(b8.ArrayImmutableList)response.t;
    if(tracks.v==0){
      client.s.f("No playable track.",null);
      return;
    }
    client.G=0;
    for(int i=0;i<tracks.v;i++){
      client.w.add(new b3.NumberedValue(k3.RtspMessageUtil.f(baseUri,(String)tracks.get(i)),i));
    }
    client.b();
  }
  /** Paused: the client is ready again and plays from the pending seek, if any. */
  public void t(){
    k3.RtspClient client=(k3.RtspClient)u;
    t2.Assertions.l(client.G==2);
    client.G=1;
    if(client.K!=-9223372036854775807L){
      client.c(t2.TimeUtil.d0(client.K));
    }
  }
}

package a8;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * An RTSP message sender (s: next CSeq, t: last request, u: its client) or a response
 * (s: status, t: headers, u: body).
 */
public final class MessageSender{
  static final List<String> OWN=Arrays.asList("CSeq","User-Agent","Session","Authorization");
  public int s;
  public Object t;
  public Object u;
  /**
   * A request with the next CSeq, the user agent, the session, the authorization and the extra
   * headers; the URI is sent without its user info.
   */
  public k3.RtspRequest g(int method,String sessionId,b8.OrderedMap extraHeaders,Uri uri){
    k3.RtspClient client=(k3.RtspClient)u;
    String authority=uri.getEncodedAuthority();
    if(uri.getUserInfo()!=null){
      uri=uri.buildUpon().encodedAuthority(authority.substring(authority.indexOf('@')+1)).build();
    }
    e7.Holder headers=new e7.Holder(s++,client.u,sessionId);
    if(client.F!=null){
      t2.Assertions.l(client.B!=null);
      headers.a("Authorization",client.F.a(client.B,uri,method));
    }
    for(java.util.Map.Entry<Object,Object> e:extraHeaders.entrySet()){
      headers.a((String)e.getKey(),(String)e.getValue());
    }
    return new k3.RtspRequest(uri,method,new k3.RtspHeaders(headers),"");
  }
  /** Registers the request under its CSeq and sends it. */
  public void o(k3.RtspRequest request){
    k3.RtspClient client=(k3.RtspClient)u;
    int cSeq=Integer.parseInt(request.c.b("CSeq"));
    t2.Assertions.l(client.x.get(cSeq)==null);
    client.x.append(cSeq,request);
    client.A.b(k3.RtspMessageUtil.i(String.format(Locale.US,"%s %s RTSP/1.0",k3.RtspMessageUtil.g(request.b),request.a),request.c,request.d));
    t=request;
  }
  /** Sends the last request again with a new CSeq and the current authorization. */
  public void m(){
    k3.RtspRequest last=(k3.RtspRequest)t;
    t2.Assertions.l(last!=null);
    b8.OrderedMap extra=new b8.OrderedMap();
    for(Object name:last.c.a.v.keySet()){
      if(!OWN.contains(name)){
        extra.put(name,last.c.a.d((String)name).get(0));
      }
    }
    o(g(last.b,((k3.RtspClient)u).C,extra,last.a));
  }
}

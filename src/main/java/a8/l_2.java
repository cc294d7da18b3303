package a8;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * An RTSP message sender (s: next CSeq, t: last request, u: its client) or a response
 * (s: status, t: headers, u: body).
 */
public final class l_2{
  static final List<String> OWN=Arrays.asList("CSeq","User-Agent","Session","Authorization");
  public int s;
  public Object t;
  public Object u;
  /**
   * A request with the next CSeq, the user agent, the session, the authorization and the extra
   * headers; the URI is sent without its user info.
   */
  public k3.a0_2 g(int method,String sessionId,b8.l1_2 extraHeaders,Uri uri){
    k3.m_2 client=(k3.m_2)u;
    String authority=uri.getEncodedAuthority();
    if(uri.getUserInfo()!=null){
      uri=uri.buildUpon().encodedAuthority(authority.substring(authority.indexOf('@')+1)).build();
    }
    e7.p headers=new e7.p(s++,client.u,sessionId);
    if(client.F!=null){
      t2.a_2.l(client.B!=null);
      headers.a("Authorization",client.F.a(client.B,uri,method));
    }
    for(java.util.Map.Entry<Object,Object> e:extraHeaders.entrySet()){
      headers.a((String)e.getKey(),(String)e.getValue());
    }
    return new k3.a0_2(uri,method,new k3.n_2(headers),"");
  }
  /** Registers the request under its CSeq and sends it. */
  public void o(k3.a0_2 request){
    k3.m_2 client=(k3.m_2)u;
    int cSeq=Integer.parseInt(request.c.b("CSeq"));
    t2.a_2.l(client.x.get(cSeq)==null);
    client.x.append(cSeq,request);
    client.A.b(k3.z_2.i(String.format(Locale.US,"%s %s RTSP/1.0",k3.z_2.g(request.b),request.a),request.c,request.d));
    t=request;
  }
  /** Sends the last request again with a new CSeq and the current authorization. */
  public void m(){
    k3.a0_2 last=(k3.a0_2)t;
    t2.a_2.l(last!=null);
    b8.l1_2 extra=new b8.l1_2();
    for(Object name:last.c.a.v.keySet()){
      if(!OWN.contains(name)){
        extra.put(name,last.c.a.d((String)name).get(0));
      }
    }
    o(g(last.b,((k3.m_2)u).C,extra,last.a));
  }
}

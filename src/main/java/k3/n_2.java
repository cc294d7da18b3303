package k3;

/**
 * The headers of an RTSP message.
 */
public final class n_2{
  static final String[] NAMES={"Accept","Authorization","CSeq","Content-Base","Content-Length","Content-Location","Content-Type","Location","Public","Range","RTP-Info","Session","Transport","User-Agent","WWW-Authenticate"};
  public final b8.m0_2 a;
  public n_2(e7.p builder){
    a=new b8.m0_2((b8.l1_2)builder.t);
  }
  /** The first value of the header, or null. */
  public String b(String name){
    b8.l0_2 values=a.d(a(name));
    return values.isEmpty()?null:(String)values.get(0);
  }
  /** The usual spelling of a known header name, matched regardless of case. */
  public static String a(String name){
    for(String known:NAMES){
      if(known.equalsIgnoreCase(name)){
        return known;
      }
    }
    return name;
  }
}

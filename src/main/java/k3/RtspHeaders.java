package k3;

/**
 * The headers of an RTSP message.
 */
public final class RtspHeaders{
  static final String[] NAMES={"Accept","Authorization","CSeq","Content-Base","Content-Length","Content-Location","Content-Type","Location","Public","Range","RTP-Info","Session","Transport","User-Agent","WWW-Authenticate"};
  public final b8.ListMultimap a;
  public RtspHeaders(e7.Holder builder){
    a=new b8.ListMultimap((b8.OrderedMap)builder.t);
  }
  /** The first value of the header, or null. */
  public String b(String name){
    b8.ImmutableList values=a.d(a(name));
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

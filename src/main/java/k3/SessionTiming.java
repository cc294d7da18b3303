package k3;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start time (a, in ms) of an RTSP session, read from a Range value.
 */
public final class SessionTiming{
  static final Pattern NPT=Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
  public static final SessionTiming c=new SessionTiming(0L);
  public final long a;
  SessionTiming(long startMs){
    a=startMs;
  }
  /** Reads "npt=start-[end]" in seconds; "now" starts at 0. */
  public static SessionTiming a(String range) throws q2.ParserException{
    Matcher m=NPT.matcher(range);
    if(!m.matches()){
      throw q2.ParserException.b("Invalid Range: "+range,null);
    }
    String start=m.group(1);
    return new SessionTiming(start.equals("now")?0L:(long)(Double.parseDouble(start)*1000));
  }
}

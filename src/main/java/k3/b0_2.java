package k3;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start time (a, in ms) of an RTSP session, read from a Range value.
 */
public final class b0_2{
  static final Pattern NPT=Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
  public static final b0_2 c=new b0_2(0L);
  public final long a;
  b0_2(long startMs){
    a=startMs;
  }
  /** Reads "npt=start-[end]" in seconds; "now" starts at 0. */
  public static b0_2 a(String range) throws q2.m0_2{
    Matcher m=NPT.matcher(range);
    if(!m.matches()){
      throw q2.m0_2.b("Invalid Range: "+range,null);
    }
    String start=m.group(1);
    return new b0_2(start.equals("now")?0L:(long)(Double.parseDouble(start)*1000));
  }
}

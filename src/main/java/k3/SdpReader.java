/*
 * Splits a session description into lines and collects, in order, one control reference for each
 * media section. The references are returned as an immutable list. A line that does not fit
 * "x=value" throws ParserException.
 */
package k3;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a session description: the control reference of each media section, "*" when it has none.
 */
public final class SdpReader{
  static final Pattern LINE=Pattern.compile("([a-z])=\\s?(.*)");
  public static b8.ArrayImmutableList a(String sdp) throws q2.ParserException{
    b8.ImmutableListBuilder controls=new b8.ImmutableListBuilder(2);
    String control=null;
    for(String line:sdp.split("\r?\n")){
      if(line.isEmpty()){
        continue;
      }
      Matcher m=LINE.matcher(line);
      if(!m.matches()){
        throw q2.ParserException.b("Malformed SDP line: "+line,null);
      }
      // Each "m" line closes the previous section and opens a new one that defaults to "*".
      if(m.group(1).equals("m")){
        if(control!=null){
          controls.a(control);
        }
        control="*";
      }else if(control!=null&&m.group(2).startsWith("control:")){
        // Any line in an open section whose value starts with "control:" sets its reference; 8 is
        // that prefix's length, so "a=control:trackID=1" gives "trackID=1".
        control=m.group(2).substring(8).trim();
      }
    }
    // The last section has no later "m" line to close it.
    if(control!=null){
      controls.a(control);
    }
    return controls.g();
  }
}

package k3;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Patterns, names and header parsers of RTSP messages.
 */
public final class RtspMessageUtil{
  public static final Pattern a=Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
  public static final Pattern b=Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
  public static final String h="\r\n";
  static final Pattern SESSION=Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
  static final Pattern AUTH=Pattern.compile("(Basic|Digest)\\s+(.+)");
  static final Pattern PARAM=Pattern.compile("(\\w+)=\"([^\"]*)\"");
  static final List<String> METHODS=Arrays.asList("ANNOUNCE","DESCRIBE","GET_PARAMETER","OPTIONS","PAUSE","PLAY","PLAY_NOTIFY","RECORD","REDIRECT","SETUP","SET_PARAMETER","TEARDOWN");

  /** The id (1 to 12) of a method name. */
  public static int a(String method){
    int id=METHODS.indexOf(method)+1;
    if(id==0){
      throw new IllegalArgumentException(method);
    }
    return id;
  }
  /** The method ids of a comma-separated list; none for null. */
  public static List<Integer> b(String methods){
    ArrayList<Integer> ids=new ArrayList<>();
    if(methods!=null){
      for(String method:methods.split(",\\s?")){
        ids.add(a(method.trim()));
      }
    }
    return ids;
  }
  /** The session id (t) and timeout in ms (s, 60000 by default) of a Session header. */
  public static b3.NumberedValue c(String session) throws q2.ParserException{
    Matcher m=SESSION.matcher(session);
    if(!m.matches()){
      throw q2.ParserException.b("Invalid Session header: "+session,null);
    }
    String timeout=m.group(2);
    return new b3.NumberedValue(m.group(1),timeout==null?60000L:Long.parseLong(timeout)*1000L);
  }
  /** The user and password in the URI, or null. */
  public static c3.AuthInfo d(Uri uri){
    String info=uri.getUserInfo();
    int colon=info==null?-1:info.indexOf(':');
    return colon<0?null:new c3.AuthInfo(0,info.substring(0,colon),info.substring(colon+1),"");
  }
  /** Parses a WWW-Authenticate value: s is 1 for Basic and 2 for Digest. */
  public static c3.AuthInfo e(String value) throws q2.ParserException{
    Matcher m=AUTH.matcher(value.trim());
    HashMap<String,String> params=new HashMap<>();
    boolean valid=m.matches();
    if(valid){
      for(Matcher p=PARAM.matcher(m.group(2));p.find();){
        params.put(p.group(1).toLowerCase(Locale.US),p.group(2));
      }
    }
    int scheme=valid&&m.group(1).equals("Digest")?2:1;
    String realm=params.get("realm");
    String nonce=params.getOrDefault("nonce","");
    if(realm==null||scheme==2&&nonce.isEmpty()){
      throw q2.ParserException.b("Invalid WWW-Authenticate header: "+value,null);
    }
    return new c3.AuthInfo(scheme,realm,nonce,params.getOrDefault("opaque",""));
  }
  /** Resolves a track reference against the base URI; "*" is the base itself. */
  public static Uri f(Uri base,String ref){
    Uri uri=Uri.parse(ref);
    if(uri.isAbsolute()){
      return uri;
    }
    String prefix=base.toString();
    return ref.equals("*")?base:Uri.parse(prefix.endsWith("/")?prefix+ref:prefix+"/"+ref);
  }
  /** The name of a method id. */
  public static String g(int method){
    t2.Assertions.l(method>0&&method<=METHODS.size());
    return METHODS.get(method-1);
  }
  /** The lines of a message: the first line, one per header value, an empty line and the body. */
  public static b8.ArrayImmutableList i(String firstLine,RtspHeaders headers,String body){
    b8.ImmutableListBuilder lines=new b8.ImmutableListBuilder(8).a(firstLine);
    for(Object name:headers.a.v.keySet()){
      for(Object value:headers.a.d((String)name)){
        lines.a(String.format(Locale.US,"%s: %s",name,value));
      }
    }
    return lines.a("").a(body).g();
  }
}

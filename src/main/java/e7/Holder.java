package e7;

import java.util.ArrayList;
import java.util.List;

/**
 * A holder whose t depends on its use: built headers (kind 13), the items of a sequence, or a
 * value its owner keeps there.
 */
public final class Holder{
  public Object t;
  public Holder(int kind){
    if(kind==13){
      t=new b8.OrderedMap();
    }
  }
  /** Headers with CSeq, User-Agent and, when there is one, Session. */
  public Holder(int cSeq,String userAgent,String sessionId){
    this(13);
    a("CSeq",String.valueOf(cSeq));
    a("User-Agent",userAgent);
    if(sessionId!=null){
      a("Session",sessionId);
    }
  }
  public Holder(List items){
    t=items;
  }
  /** Adds a header value. */
  public Holder a(String name,String value){
    ((ArrayList)((b8.OrderedMap)t).computeIfAbsent(k3.RtspHeaders.a(name.trim()),k->new ArrayList<>())).add(value);
    return this;
  }
  /** Adds each "Name: value" line; other lines are skipped. */
  public Holder n(List lines){
    for(Object line:lines){
      String[] parts=((String)line).split(":\\s?",2);
      if(parts.length==2){
        a(parts[0],parts[1].trim());
      }
    }
    return this;
  }
}

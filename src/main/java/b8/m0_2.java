package b8;

import java.util.Collection;
import java.util.Map;

/**
 * Maps each name to the list of its values.
 */
public final class m0_2{
  public final l1_2 v=new l1_2();
  /** Copies a map of names to collections of values. */
  public m0_2(Map<Object,Object> values){
    for(Map.Entry<Object,Object> e:values.entrySet()){
      v.put(e.getKey(),l0_2.k((Collection)e.getValue()));
    }
  }
  /** The values of the name, or an empty list. */
  public l0_2 d(String name){
    l0_2 values=(l0_2)v.get(name);
    return values==null?g1_2.w:values;
  }
}

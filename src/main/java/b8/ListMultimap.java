package b8;

import java.util.Collection;
import java.util.Map;

/**
 * Maps each name to the list of its values.
 */
public final class ListMultimap{
  public final OrderedMap v=new OrderedMap();
  /** Copies a map of names to collections of values. */
  public ListMultimap(Map<Object,Object> values){
    for(Map.Entry<Object,Object> e:values.entrySet()){
      v.put(e.getKey(),ImmutableList.k((Collection)e.getValue()));
    }
  }
  /** The values of the name, or an empty list. */
  public ImmutableList d(String name){
    ImmutableList values=(ImmutableList)v.get(name);
    return values==null?ArrayImmutableList.w:values;
  }
}

package b8;

import java.util.LinkedHashMap;

/**
 * A map that keeps its keys in insertion order.
 */
public class OrderedMap extends LinkedHashMap<Object,Object>{
  /** A map of the first n key and value pairs of keysAndValues; the builder is not used. */
  public static OrderedMap j(int n,Object[] keysAndValues,Object builder){
    OrderedMap map=new OrderedMap();
    for(int i=0;i<n;i++){
      map.put(keysAndValues[2*i],keysAndValues[2*i+1]);
    }
    return map;
  }
}

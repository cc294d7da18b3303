/*
 * Accumulates items through chained a and d calls; g snapshots them into an ArrayImmutableList.
 */
package b8;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Collects items for an unchangeable list.
 */
public final class ImmutableListBuilder{
  final ArrayList<Object> b;
  public ImmutableListBuilder(int capacity){
    b=new ArrayList<>(capacity);
  }
  public ImmutableListBuilder a(Object item){
    b.add(item);
    return this;
  }
  public ImmutableListBuilder d(Collection items){
    b.addAll(items);
    return this;
  }
  /**
   * toArray copies, so later additions leave lists already built unchanged.
   */
  public ArrayImmutableList g(){
    return new ArrayImmutableList(b.toArray());
  }
}

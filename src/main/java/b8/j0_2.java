package b8;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Collects items for an unchangeable list.
 */
public final class j0_2{
  final ArrayList<Object> b;
  public j0_2(int capacity){
    b=new ArrayList<>(capacity);
  }
  public j0_2 a(Object item){
    b.add(item);
    return this;
  }
  public j0_2 d(Collection items){
    b.addAll(items);
    return this;
  }
  public g1_2 g(){
    return new g1_2(b.toArray());
  }
}

package b8;

import java.util.AbstractList;
import java.util.Collection;

/**
 * A list that cannot be changed once built.
 */
public abstract class l0_2 extends AbstractList<Object>{
  /** Copies the collection, or returns it when it already cannot change. */
  public static g1_2 k(Collection items){
    return items instanceof g1_2?(g1_2)items:new g1_2(items.toArray());
  }
}

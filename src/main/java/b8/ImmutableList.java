package b8;

import java.util.AbstractList;
import java.util.Collection;

/**
 * A list that cannot be changed once built.
 */
public abstract class ImmutableList extends AbstractList<Object>{
  /** Copies the collection, or returns it when it already cannot change. */
  public static ArrayImmutableList k(Collection items){
    return items instanceof ArrayImmutableList?(ArrayImmutableList)items:new ArrayImmutableList(items.toArray());
  }
}

package m8;

import java.util.HashSet;
import java.util.Set;

/**
 * A set of provided values: providers wait in a until b holds the values.
 */
public class LazySet{
  public final Set<Object> a=new HashSet<>();
  public Set<Object> b;
}

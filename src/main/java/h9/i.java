package h9;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Entries in t are active and in u inactive; y maps update keys.
 */
public abstract class i{
  public final HashSet<g_2> t=new HashSet<>();
  public final HashSet<g_2> u=new HashSet<>();
  public Object y=new HashMap<>();
  /** Brings the entry up to date. */
  public abstract void g(g_2 entry);
}

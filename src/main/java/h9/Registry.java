package h9;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Entries in t are active and in u inactive; y maps update keys.
 */
public abstract class Registry{
  public final HashSet<RegistryEntry> t=new HashSet<>();
  public final HashSet<RegistryEntry> u=new HashSet<>();
  public Object y=new HashMap<>();
  /** Brings the entry up to date. */
  public abstract void g(RegistryEntry entry);
}

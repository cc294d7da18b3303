package h9;

/**
 * A registry entry: e runs after each update f.
 */
public class RegistryEntry{
  public Runnable e;
  public Update f;
}

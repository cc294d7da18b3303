package h9;

/**
 * A registry entry: e runs after each update f.
 */
public class g_2{
  public Runnable e;
  public f_2 f;
}

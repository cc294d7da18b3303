package h5;

/**
 * Builds an edited media item.
 */
public class y_2{
  public q2.d0_2 a;
  public boolean b;
  public Object c;
  public Object d;
  public Object e;
  public Object f;
}

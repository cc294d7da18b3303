package h9;

/**
 * An update: its holder a, which is also its key, and b, run before it applies.
 */
public class Update{
  public e7.Holder a;
  public Runnable b;
  public Object a(){
    return a;
  }
}

package m8;

/**
 * A provider given later, once: b is d until then, and a waits for it.
 */
public class o_2{
  public static final y8.a_2 d=()->null;
  public g6.a_2 a;
  public volatile y8.a_2 b=d;
}

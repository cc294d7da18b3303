package h5;

/**
 * A transformer's export state: q listener, r result, t running export, u muxer, v composition,
 * x state, y offset and z trim. Stands in for the transformer's export, which is the device's
 * codec and renderer work: it only records what an export is started with.
 */
public class s1_2{
  public function.ValueConsumer q;
  public final d5.g_2 r=new d5.g_2();
  public Object t;
  public e1_2 u;
  public l_2 v;
  public int x;
  public long y;
  public b1_2 z;
  /** Records the composition, muxer, listener and timestamp offset an export would start with. */
  public void g(l_2 composition,e1_2 muxer,function.ValueConsumer listener,long offsetUs){
    t=composition;
    u=muxer;
    q=listener;
    y=offsetUs;
  }
  /** The export completed: the listener gets the result. */
  public static void b(s1_2 transformer){
    transformer.q.accept(transformer.r);
  }
}

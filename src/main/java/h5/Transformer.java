package h5;

/**
 * A transformer's export state: q listener, r result, t running export, u muxer, v composition,
 * x state, y offset and z trim. Stands in for the transformer's export, which is the device's
 * codec and renderer work: it only records what an export is started with.
 */
public class Transformer{
  public function.ValueConsumer q;
  public final d5.ExportResultBuilder r=new d5.ExportResultBuilder();
  public Object t;
  public Muxer u;
  public Composition v;
  public int x;
  public long y;
  public TrimInfo z;
  /** Records the composition, muxer, listener and timestamp offset an export would start with. */
  public void g(Composition composition,Muxer muxer,function.ValueConsumer listener,long offsetUs){
    t=composition;
    u=muxer;
    q=listener;
    y=offsetUs;
  }
  /** The export completed: the listener gets the result. */
  public static void b(Transformer transformer){
    transformer.q.accept(transformer.r);
  }
}

package q2;

/**
 * The clipping of a media item: a start, b clip start and c clip end.
 */
public final class Clipping{
  public final long a;
  public final long b;
  public final long c;
  public Clipping(ClippingBuilder builder){
    a=builder.a;
    b=builder.b;
    c=builder.c;
  }
  public ClippingBuilder a(){
    ClippingBuilder builder=new ClippingBuilder();
    builder.a=a;
    builder.b=b;
    builder.c=c;
    return builder;
  }
}

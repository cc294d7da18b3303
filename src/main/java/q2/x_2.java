package q2;

/**
 * The clipping of a media item: a start, b clip start and c clip end.
 */
public final class x_2{
  public final long a;
  public final long b;
  public final long c;
  public x_2(w_2 builder){
    a=builder.a;
    b=builder.b;
    c=builder.c;
  }
  public w_2 a(){
    w_2 builder=new w_2();
    builder.a=a;
    builder.b=b;
    builder.c=c;
    return builder;
  }
}

package h5;

/**
 * An edited media item: a media item and its edits b to f.
 */
public class z_2{
  public final q2.d0_2 a;
  public final boolean b;
  public final Object c;
  public final Object d;
  public final Object e;
  public final Object f;
  public z_2(q2.d0_2 a,boolean b,Object c,Object d,Object e,Object f){
    this.a=a;
    this.b=b;
    this.c=c;
    this.d=d;
    this.e=e;
    this.f=f;
  }
  public y_2 a(){
    y_2 builder=new y_2();
    builder.a=a;
    builder.b=b;
    builder.c=c;
    builder.d=d;
    builder.e=e;
    builder.f=f;
    return builder;
  }
}

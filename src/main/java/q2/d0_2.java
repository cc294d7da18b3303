package q2;

/**
 * A media item with its clipping e.
 */
public final class d0_2{
  public final x_2 e;
  public d0_2(x_2 clipping){
    e=clipping;
  }
  public v_2 a(){
    v_2 builder=new v_2();
    builder.d=e.a();
    return builder;
  }
}

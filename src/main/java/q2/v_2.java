package q2;

/**
 * Builds a media item from its clipping builder d.
 */
public final class v_2{
  public w_2 d=new w_2();
  public d0_2 a(){
    return new d0_2(new x_2(d));
  }
}

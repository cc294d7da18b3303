package h5;

import java.util.Collection;

/**
 * A sequence of edited media items a.
 */
public class a0_2{
  public final b8.g1_2 a;
  public a0_2(e7.p builder){
    a=b8.l0_2.k((Collection)builder.t);
  }
}

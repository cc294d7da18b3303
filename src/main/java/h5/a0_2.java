package h5;

import java.util.Collection;

/**
 * A sequence of edited media items a.
 */
public class a0_2{
  public final b8.ArrayImmutableList a;
  public a0_2(e7.Holder builder){
    a=b8.ImmutableList.k((Collection)builder.t);
  }
}

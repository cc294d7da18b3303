package h5;

import java.util.Collection;

/**
 * A sequence of edited media items a.
 */
public class EditedSequence{
  public final b8.ArrayImmutableList a;
  public EditedSequence(e7.Holder builder){
    a=b8.ImmutableList.k((Collection)builder.t);
  }
}

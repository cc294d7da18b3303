package h5;

/**
 * A composition, or its builder: a holds the sequences.
 */
public class l_2{
  public b8.ImmutableList a;
  public l_2(b8.ImmutableList sequences){
    a=sequences;
  }
  public l_2 b(){
    return new l_2(a);
  }
  public l_2 a(){
    return new l_2(b8.ImmutableList.k(a));
  }
}

package h5;

/**
 * A composition, or its builder: a holds the sequences.
 */
public class Composition{
  public b8.ImmutableList a;
  public Composition(b8.ImmutableList sequences){
    a=sequences;
  }
  public Composition b(){
    return new Composition(a);
  }
  public Composition a(){
    return new Composition(b8.ImmutableList.k(a));
  }
}

package i1;

/**
 * A future set from outside: j sets the value, k the failure.
 */
public class h_2 extends l_2{
  public boolean j(Object value){
    return complete(value);
  }
  public boolean k(Throwable error){
    return completeExceptionally(error);
  }
}

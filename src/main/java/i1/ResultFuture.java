package i1;

/**
 * A future set from outside: j sets the value, k the failure.
 */
public class ResultFuture extends CompleterFuture{
  public boolean j(Object value){
    return complete(value);
  }
  public boolean k(Throwable error){
    return completeExceptionally(error);
  }
}

package j0;

/**
 * A future completed with its value from the start; listeners run at once.
 */
public final class ImmediateFuture extends i1.CompleterFuture{
  ImmediateFuture(Object value){
    complete(value);
  }
}

package j0;

/**
 * Makes futures.
 */
public final class Futures{
  /** A future already completed with the value, which may be null. */
  public static ImmediateFuture e(Object value){
    return new ImmediateFuture(value);
  }
}

package j0;

/**
 * Makes futures.
 */
public final class k_2{
  /** A future already completed with the value, which may be null. */
  public static m_2 e(Object value){
    return new m_2(value);
  }
}

/*
 * Each check returns if its condition holds; otherwise e and d throw IllegalArgumentException (d
 * with the message) and l throws IllegalStateException.
 */
package t2;

/**
 * Argument and state checks.
 */
public final class Assertions{
  public static void e(boolean ok){
    if(!ok){
      throw new IllegalArgumentException();
    }
  }
  public static void d(String message,boolean ok){
    if(!ok){
      throw new IllegalArgumentException(message);
    }
  }
  public static void l(boolean ok){
    if(!ok){
      throw new IllegalStateException();
    }
  }
}

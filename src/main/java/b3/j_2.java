package b3;

/**
 * A value with a number, such as a session id with its timeout in ms.
 */
public final class j_2{
  public final Object t;
  public final long s;
  public j_2(Object value,long number){
    t=value;
    s=number;
  }
}

package b3;

/**
 * A value with a number, such as a session id with its timeout in ms.
 */
public final class NumberedValue{
  public final Object t;
  public final long s;
  public NumberedValue(Object value,long number){
    t=value;
    s=number;
  }
}

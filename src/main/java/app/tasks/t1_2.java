package app.tasks;

/**
 * A value held by an observable.
 */
public final class t1_2{
  public final Object a;
  public t1_2(Object value){
    a=value;
  }
}

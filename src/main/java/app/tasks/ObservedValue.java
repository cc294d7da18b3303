package app.tasks;

/**
 * A value held by an observable.
 */
public final class ObservedValue{
  public final Object a;
  public ObservedValue(Object value){
    a=value;
  }
}

package app.tasks;

/**
 * Observes values; kind 1 hands each to the observer a.
 */
public final class ForwardingObserver implements androidx.lifecycle.Observer{
  final Object a;
  final int b;
  public ForwardingObserver(Object target,int kind){
    a=target;
    b=kind;
  }
  @Override
  public void onChanged(Object value){
    if(b==1){
      ((androidx.lifecycle.Observer)a).onChanged(value);
    }
  }
}

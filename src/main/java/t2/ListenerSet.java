package t2;

import function.ValueConsumer;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A set of listeners that each event is handed to.
 */
public final class ListenerSet{
  public final CopyOnWriteArraySet<Object> a=new CopyOnWriteArraySet<>();
  /** Hands the event to every listener; the flag does not filter them. */
  public void e(int flag,ValueConsumer event){
    for(Object listener:a){
      event.accept(listener);
    }
  }
}

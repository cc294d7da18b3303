// Stand-in for the lifecycle library's live data, written from this project's calls only.
package androidx.lifecycle;

import java.util.ArrayList;

/**
 * Holds a value and hands each new one to its observers.
 */
public class LiveData{
  static final Object NOT_SET=new Object();
  final ArrayList<Observer> a=new ArrayList<>();
  Object b=NOT_SET;
  /** The value, or null before one is set. */
  public Object getValue(){
    return b==NOT_SET?null:b;
  }
  public void setValue(Object value){
    b=value;
    for(Observer observer:new ArrayList<>(a)){
      observer.onChanged(value);
    }
  }
  /** Adds the observer; it receives the value at once if there is one. */
  public void observeForever(Observer observer){
    a.add(observer);
    if(b!=NOT_SET){
      observer.onChanged(b);
    }
  }
  public void removeObserver(Observer observer){
    a.remove(observer);
  }
  public boolean hasActiveObservers(){
    return !a.isEmpty();
  }
}

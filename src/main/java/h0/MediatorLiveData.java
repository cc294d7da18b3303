package h0;

import java.util.HashMap;

/**
 * Live data fed by other live data; sources maps each source to its registration. The sources are
 * observed while this has observers.
 */
public class MediatorLiveData extends androidx.lifecycle.LiveData{
  public final Sources sources=new Sources();

  @Override
  public void observeForever(androidx.lifecycle.Observer observer){
    if(!hasActiveObservers()){
      for(Object registration:sources.values()){
        androidx.lifecycle.MediatorSource source=(androidx.lifecycle.MediatorSource)registration;
        source.a.observeForever(source);
      }
    }
    super.observeForever(observer);
  }

  @Override
  public void removeObserver(androidx.lifecycle.Observer observer){
    super.removeObserver(observer);
    if(!hasActiveObservers()){
      for(Object registration:sources.values()){
        androidx.lifecycle.MediatorSource source=(androidx.lifecycle.MediatorSource)registration;
        source.a.removeObserver(source);
      }
    }
  }

  /** Sources by live data. */
  public static final class Sources extends HashMap<Object,Object>{
    /** Adds the registration unless the source has one; returns the earlier one or null. */
    public Object b(Object source,Object registration){
      return putIfAbsent(source,registration);
    }
  }
}

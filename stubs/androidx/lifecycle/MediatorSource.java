// Stand-in for the lifecycle library's mediator source, written from this project's calls only.
package androidx.lifecycle;

/**
 * A source live data (a) paired with the observer (b) its values are handed to.
 */
public class MediatorSource implements Observer{
  public final LiveData a;
  public final Observer b;
  public MediatorSource(LiveData source,Observer observer){
    a=source;
    b=observer;
  }
  @Override
  public void onChanged(Object value){
    b.onChanged(value);
  }
}

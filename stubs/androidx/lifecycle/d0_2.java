// Stand-in for the lifecycle library's mediator source, written from this project's calls only.
package androidx.lifecycle;

/**
 * A source live data (a) paired with the observer (b) its values are handed to.
 */
public class d0_2 implements Observer{
  public final c0_2 a;
  public final Observer b;
  public d0_2(c0_2 source,Observer observer){
    a=source;
    b=observer;
  }
  @Override
  public void onChanged(Object value){
    b.onChanged(value);
  }
}

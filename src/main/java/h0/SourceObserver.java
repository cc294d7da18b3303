package h0;

/**
 * Observes values; kind 0 sets each on the live data a.
 */
public final class SourceObserver implements androidx.lifecycle.Observer{
  final MediatorLiveData a;
  final int b;
  public SourceObserver(MediatorLiveData liveData,int kind){
    a=liveData;
    b=kind;
  }
  @Override
  public void onChanged(Object value){
    if(b==0){
      a.setValue(value);
    }
  }
}

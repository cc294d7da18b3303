package h0;

/**
 * Observes values; kind 0 sets each on the live data a.
 */
public final class r_2 implements androidx.lifecycle.Observer{
  final s_2 a;
  final int b;
  public r_2(s_2 liveData,int kind){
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

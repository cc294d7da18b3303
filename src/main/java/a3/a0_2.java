package a3;

/**
 * An event that hands the request t to each listener, itself taking one value.
 */
public final class a0_2 implements t2.h_2{
  final h5.o1 t;
  public a0_2(com.google.firebase.messaging.c0_2 messaging,h5.o1 request){
    t=request;
  }
  @Override
  public void accept(Object listener){
    ((t2.h_2)listener).accept(t);
  }
}

package a3;

/**
 * An event that hands the request t to each listener, itself taking one value.
 */
public final class RequestEvent implements function.ValueConsumer{
  final h5.MessagingRequest t;
  public RequestEvent(com.google.firebase.messaging.c0_2 messaging,h5.MessagingRequest request){
    t=request;
  }
  @Override
  public void accept(Object listener){
    ((function.ValueConsumer)listener).accept(t);
  }
}

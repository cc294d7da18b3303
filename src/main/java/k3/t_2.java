package k3;

/**
 * The server refused the transport of a SETUP request.
 */
public final class t_2 extends androidx.datastore.preferences.protobuf.l_2{
  public t_2(String message){
    super(message);
  }
}

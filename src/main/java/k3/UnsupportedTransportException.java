package k3;

/**
 * The server refused the transport of a SETUP request.
 */
public final class UnsupportedTransportException extends androidx.datastore.preferences.protobuf.RtspPlaybackException{
  public UnsupportedTransportException(String message){
    super(message);
  }
}

// Stand-in for a library exception class, written from this project's calls only.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/**
 * A failure of RTSP playback.
 */
public class RtspPlaybackException extends IOException{
  public RtspPlaybackException(String message){
    super(message);
  }
  public RtspPlaybackException(Throwable cause){
    super(cause);
  }
}

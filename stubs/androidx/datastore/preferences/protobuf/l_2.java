// Stand-in for a library exception class, written from this project's calls only.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/**
 * A failure of RTSP playback.
 */
public class l_2 extends IOException{
  public l_2(String message){
    super(message);
  }
  public l_2(Throwable cause){
    super(cause);
  }
}

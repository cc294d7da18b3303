package k3;

import android.net.Uri;

/**
 * An RTSP request: URI, method id, headers and body.
 */
public final class RtspRequest{
  public final Uri a;
  public final int b;
  public final RtspHeaders c;
  public final String d;
  public RtspRequest(Uri uri,int method,RtspHeaders headers,String body){
    a=uri;
    b=method;
    c=headers;
    d=body;
  }
}

package k3;

import android.net.Uri;

/**
 * An RTSP request: URI, method id, headers and body.
 */
public final class a0_2{
  public final Uri a;
  public final int b;
  public final n_2 c;
  public final String d;
  public a0_2(Uri uri,int method,n_2 headers,String body){
    a=uri;
    b=method;
    c=headers;
    d=body;
  }
}

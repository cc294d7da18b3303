package c3;

import android.net.Uri;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * User credentials (s 0: t user, u password) or a server's challenge (s 1 Basic or 2 Digest:
 * t realm, u nonce, v opaque).
 */
public final class AuthInfo{
  public final int s;
  public final String t;
  public final String u;
  public final String v;
  public AuthInfo(int scheme,String t,String u,String v){
    s=scheme;
    this.t=t;
    this.u=u;
    this.v=v;
  }
  /** The Authorization value answering this challenge with the credentials. */
  public String a(AuthInfo user,Uri uri,int method){
    if(s==1){
      return "Basic "+Base64.getEncoder().encodeToString((user.t+":"+user.u).getBytes(StandardCharsets.UTF_8));
    }
    String response=md5(md5(user.t+":"+t+":"+user.u)+":"+u+":"+md5(k3.RtspMessageUtil.g(method)+":"+uri));
    return "Digest username=\""+user.t+"\", realm=\""+t+"\", nonce=\""+u+"\", uri=\""+uri+"\", response=\""+response+"\""+(v.isEmpty()?"":", opaque=\""+v+"\"");
  }
  static String md5(String text){
    try{
      return String.format("%032x",new BigInteger(1,MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
    }catch(NoSuchAlgorithmException e){
      throw new IllegalStateException(e);
    }
  }
}

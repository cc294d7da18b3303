/*
 * Parses an RTP-Info value into one TrackTiming per comma-separated entry, in order, taking each
 * entry's url, seq and rtptime. Any malformed entry makes the whole parse throw ParserException.
 */
package k3;

import android.net.Uri;

/**
 * The timing of one track in an RTP-Info header.
 */
public final class TrackTiming{
  public final long s;
  public final int t;
  public final Uri u;
  TrackTiming(long rtpTime,int sequence,Uri uri){
    s=rtpTime;
    t=sequence;
    u=uri;
  }
  /** Reads "url=...;seq=...;rtptime=..." entries; each needs a url and a seq or an rtptime. */
  public static b8.ArrayImmutableList a(Uri session,String rtpInfo) throws q2.ParserException{
    b8.ImmutableListBuilder tracks=new b8.ImmutableListBuilder(4);
    try{
      for(String track:rtpInfo.split(",")){
        // This marker and the -1 below mean "not given", so the check after the loop can tell
        // which attributes were present.
        long rtpTime=-9223372036854775807L;
        int sequence=-1;
        Uri uri=null;
        for(String attribute:track.split(";")){
          // Limit 2 keeps later "=" signs inside the value; an attribute without "=" throws
          // ArrayIndexOutOfBoundsException, which the catch below reports as ParserException.
          String[] parts=attribute.split("=",2);
          String name=parts[0].trim();
          String value=parts[1].trim();
          if(name.equals("url")){
            uri=RtspMessageUtil.f(session,value);
          }else if(name.equals("seq")){
            sequence=Integer.parseInt(value);
          }else if(name.equals("rtptime")){
            rtpTime=Long.parseLong(value);
          }
        }
        // && binds first, so the entry fails when its url is missing, or when both seq and rtptime
        // are missing.
        if(uri==null||sequence==-1&&rtpTime==-9223372036854775807L){
          throw new IllegalArgumentException(track);
        }
        tracks.a(new TrackTiming(rtpTime,sequence,uri));
      }
    }catch(RuntimeException e){
      throw q2.ParserException.b("Invalid RTP-Info: "+rtpInfo,e);
    }
    return tracks.g();
  }
}

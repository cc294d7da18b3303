package k3;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

/**
 * Sends RTSP messages to the peer; writes run on the sender executor.
 */
public final class MessageWriter{
  public final OutputStream s;
  final Executor t;
  public MessageWriter(OutputStream out,Executor sender){
    s=out;
    t=sender;
  }
  /** Joins the lines with CRLF and writes them; a failed write is ignored. */
  public void b(b8.ArrayImmutableList lines){
    byte[] data=new a8.Joiner(RtspMessageUtil.h).b(lines).getBytes(StandardCharsets.UTF_8);
    t.execute(()->{
      try{
        s.write(data);
      }catch(IOException e){
        // write failures are ignored
      }
    });
  }
}

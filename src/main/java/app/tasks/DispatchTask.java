/*
 * Runs one of many small callbacks chosen by an integer kind. Each callback casts the stored
 * target and argument to the types its kind expects. Kinds cover completing or cancelling futures,
 * replaying observed values, thread setup, provider wiring, Flutter and Firebase plugin calls, an
 * export state machine, and RTSP handling. Kind 19 calls handleRtspMessage, which parses one
 * received RTSP message. A response is matched to its pending request by CSeq, and a server
 * request is answered with 405. The three fields are final and set only in the constructors, so a
 * task carries no state of its own between runs.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.ImageWriter;
import android.net.Uri;
import android.os.StrictMode;
import android.util.SparseArray;

import com.google.android.gms.internal.measurement.CompositionTrimmer;

import app.holder.MultiRoleHolder;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A generic runnable task that stores two objects and dispatches to the
 * appropriate logic based on a kind code.
 */
public final class DispatchTask implements Runnable {
  /**
   * Selects the branch in run. Values 0 through 28 have their own cases, and any other value takes
   * the default branch, which casts target to o3.s0_2.
   */
  public final int kind;
  /**
   * Cast per kind inside run, so pairing a kind with the wrong object types fails with
   * ClassCastException only when the task executes.
   */
  public final Object target;
  public final Object argument;

  /**
   * The parameter order is target, kind, argument, which differs from the field order. No kind
   * value is rejected here.
   */
  public DispatchTask(Object target, int kind, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  // Handles one received RTSP message: a response to a pending request, or a request answered with 405.
  private final void handleRtspMessage(){
    // The message is a list of lines: a status or request line first, then header lines, one empty
    // line, then body lines.
    h5.RtspListener handler=(h5.RtspListener)target;
    List message=(b8.ImmutableList)argument;
    k3.RtspClient client=(k3.RtspClient)handler.u;
    a8.MessageSender sender=client.y;
    SparseArray pendingRequests=client.x;
    Pattern statusPattern=k3.RtspMessageUtil.b;
    // A first line that matches the status pattern is handled as a response to one of our
    // requests; any other first line is handled as a server request in the else branch.
    if(statusPattern.matcher((CharSequence)message.get(0)).matches()){
      Matcher matcher=statusPattern.matcher((CharSequence)message.get(0));
      t2.Assertions.e(matcher.matches());
      String statusText=matcher.group(1);
      int status=Integer.parseInt(statusText);
      // The first empty line ends the headers, and the assertion fails when none exists. For
      // example, ["RTSP/1.0 200 OK", "CSeq: 3", "", "v=0"] gives separator 2, header lines ["CSeq:
      // 3"] and body "v=0".
      int separator=message.indexOf("");
      t2.Assertions.e(separator>0);
      List headerLines=message.subList(1,separator);
      e7.Holder headersBuilder=new e7.Holder(13);
      headersBuilder.n(headerLines);
      k3.RtspHeaders headers=new k3.RtspHeaders(headersBuilder);
      String lineSeparator=k3.RtspMessageUtil.h;
      String body=new a8.Joiner(lineSeparator).b(message.subList(separator+1,message.size()));
      String cSeqText=headers.b("CSeq");
      Objects.requireNonNull(cSeqText);
      // A missing CSeq throws NullPointerException and a non-numeric one throws
      // NumberFormatException; both happen outside the try below, so they reach the caller of run.
      int cSeq=Integer.parseInt(cSeqText);
      b3.SessionListener listener=client.s;
      // A response whose CSeq has no pending request is dropped. Removing the entry first means a
      // second response with the same CSeq is dropped too.
      k3.RtspRequest request=(k3.RtspRequest)pendingRequests.get(cSeq);
      if(request!=null){
        pendingRequests.remove(cSeq);
        int method=request.b;
        Exception error;
        try{
          // Only 200 continues to the per-method switch. 401, 461, 301 and 302 have their own
          // handling, and every other status fails the client with "<method name> <status>".
          if(status!=200){
            if(status!=401){
              if(status!=461){
                if(status!=301&&status!=302){
                  k3.RtspClient.a(client,new androidx.datastore.preferences.protobuf.RtspPlaybackException(k3.RtspMessageUtil.g(method)+" "+status));
                  return;
                }
                // A redirect resets G to 0 unless G is -1, which it leaves unchanged.
                if(client.G!=-1){
                  client.G=0;
                }
                String location=headers.b("Location");
                if(location==null){
                  listener.f("Redirection without new location.",null);
                  return;
                }
                // The Location value becomes the client URI z. Credentials parsed from it replace
                // B only when they are non-null, then the same method-2 request with Accept
                // application/sdp that case 4 sends goes to the new URI.
                c3.AuthInfo credentials=k3.RtspMessageUtil.d(client.z=Uri.parse(location));
                if(credentials!=null){
                  client.B=credentials;
                }
                Uri uri=client.z;
                String sessionId=client.C;
                sender.o(sender.g(2,sessionId,b8.OrderedMap.j(1,new Object[]{"Accept","application/sdp"},null),uri));
                return;
              }
              String reason=k3.RtspMessageUtil.g(method)+" "+status;
              String transport=request.c.b("Transport");
              Objects.requireNonNull(transport);
              // Method 10 fails with k3.UnsupportedTransportException only when its Transport header
              // does not mention TCP; every other 461 fails with the generic error.
              k3.RtspClient.a(client,method==10&&!transport.contains("TCP")?new k3.UnsupportedTransportException(reason):new androidx.datastore.preferences.protobuf.RtspPlaybackException(reason));
              return;
            }
            if(client.B!=null&&!client.I){
              b8.ImmutableList authHeaders=headers.a.d(k3.RtspHeaders.a("WWW-Authenticate"));
              if(authHeaders.isEmpty()){
                throw q2.ParserException.b("Missing WWW-Authenticate header in a 401 response.",null);
              }
              // Each WWW-Authenticate value is parsed into F until one has s equal to 2. If none
              // does, F keeps the last parsed value; with headers whose s are 1 then 2, the loop
              // stops on the second.
              for(int i=0;i<authHeaders.size()&&(client.F=k3.RtspMessageUtil.e((String)authHeaders.get(i))).s!=2;i++){}
              sender.m();
              client.I=true;
              return;
            }
            k3.RtspClient.a(client,new androidx.datastore.preferences.protobuf.RtspPlaybackException(k3.RtspMessageUtil.g(method)+" "+status));
            return;
          }
          // A 200 response is dispatched by the method code of the matched request; the codes
          // grouped with 1 need no further action.
          switch(method){
            case 1:
            case 3:
            case 7:
            case 8:
            case 9:
            case 11:
            case 12:
              return;
            case 2:
              // For method 2 the body is parsed as SDP and handed to the handler together with the
              // response headers.
              handler.q(new h5.RtspListener(headers,5,k3.SdpReader.a(body)));
              return;
            case 4:{
              // If keep-alive E already exists, the reply needs no action. Otherwise an empty
              // Public list is taken as permission to send method 2, while a non-empty list
              // lacking 2 fails with "DESCRIBE not supported.".
              List publicMethods=b8.ImmutableList.k(k3.RtspMessageUtil.b(headers.b("Public")));
              if(client.E!=null){
                return;
              }
              if(!publicMethods.isEmpty()&&!publicMethods.contains(2)){
                listener.f("DESCRIBE not supported.",null);
                return;
              }
              Uri uri=client.z;
              String sessionId=client.C;
              sender.o(sender.g(2,sessionId,b8.OrderedMap.j(1,new Object[]{"Accept","application/sdp"},null),uri));
              return;
            }
            case 5:
              handler.t();
              return;
            case 6:{
              String rangeText=headers.b("Range");
              // A missing Range uses the default timing c. A missing or unparsable RTP-Info gives
              // an empty track list instead of failing the playback.
              k3.SessionTiming timing=rangeText==null?k3.SessionTiming.c:k3.SessionTiming.a(rangeText);
              b8.ArrayImmutableList trackTimings;
              try{
                String rtpInfo=headers.b("RTP-Info");
                if(rtpInfo==null){
                  trackTimings=b8.ArrayImmutableList.w;
                }else{
                  trackTimings=k3.TrackTiming.a(client.z,rtpInfo);
                }
              }catch(q2.ParserException e){
                trackTimings=b8.ArrayImmutableList.w;
              }
              b8.ImmutableList trackTimingList=b8.ImmutableList.k(trackTimings);
              int state=client.G;
              // The client state G must already be 1 or 2 before it is set to 2.
              t2.Assertions.l(state==1||state==2);
              client.G=2;
              // The keep-alive is created only once, with an interval of half of D; for example, D
              // 60000 gives 30000. The u flag keeps it from being posted twice.
              if(client.E==null){
                long interval=client.D/2L;
                k3.KeepAlive keepAlive=new k3.KeepAlive(client,interval);
                client.E=keepAlive;
                if(!keepAlive.u){
                  keepAlive.u=true;
                  keepAlive.s.postDelayed(keepAlive,interval);
                }
              }
              // Long.MIN_VALUE + 1 is stored in K before timing and track list are passed on
              // through t.
              client.K=-9223372036854775807L;
              client.t.d(t2.TimeUtil.Q(timing.a),trackTimingList);
              return;
            }
            case 10:{
              String session=headers.b("Session");
              String transport=headers.b("Transport");
              // Both headers are mandatory. The ParserException is caught below and reported as an
              // RtspPlaybackException.
              if(session==null||transport==null){
                throw q2.ParserException.b("Missing mandatory session or transport header",null);
              }
              b3.NumberedValue sessionHeader=k3.RtspMessageUtil.c(session);
              t2.Assertions.l(client.G!=-1);
              client.G=1;
              // The session id comes from the parsed Session header, and its s value becomes D,
              // which case 6 halves for the keep-alive interval.
              client.C=(String)sessionHeader.t;
              client.D=sessionHeader.s;
              client.b();
              return;
            }
            default:
              // An unlisted method code throws IllegalStateException, which the catches below do
              // not cover.
              throw new IllegalStateException();
          }
        }catch(q2.ParserException e){
          error=e;
        }catch(IllegalArgumentException e){
          error=e;
        }
        k3.RtspClient.a(client,new androidx.datastore.preferences.protobuf.RtspPlaybackException(error));
      }
    }else{
      // A request line must match pattern a. Its method and URI are parsed, but the reply built
      // below depends only on the CSeq.
      Matcher matcher=k3.RtspMessageUtil.a.matcher((CharSequence)message.get(0));
      t2.Assertions.e(matcher.matches());
      String methodText=matcher.group(1);
      k3.RtspMessageUtil.a(methodText);
      String uriText=matcher.group(2);
      Uri.parse(uriText);
      int separator=message.indexOf("");
      t2.Assertions.e(separator>0);
      List headerLines=message.subList(1,separator);
      e7.Holder headersBuilder=new e7.Holder(13);
      headersBuilder.n(headerLines);
      k3.RtspHeaders headers=new k3.RtspHeaders(headersBuilder);
      String lineSeparator=k3.RtspMessageUtil.h;
      new a8.Joiner(lineSeparator).b(message.subList(separator+1,message.size()));
      String cSeqText=headers.b("CSeq");
      Objects.requireNonNull(cSeqText);
      int cSeq=Integer.parseInt(cSeqText);
      k3.RtspClient owner=(k3.RtspClient)sender.u;
      // The reply header set is built from the request's CSeq together with owner.u and the
      // current session id owner.C.
      e7.Holder responseHeadersBuilder=new e7.Holder(cSeq,owner.u,owner.C);
      k3.RtspHeaders responseHeaders=new k3.RtspHeaders(responseHeadersBuilder);
      a8.MessageSender response=new a8.MessageSender();
      // The status is fixed at 405 with an empty body, so every server-initiated request is
      // answered Method Not Allowed.
      response.s=405;
      response.t=responseHeaders;
      response.u="";
      k3.RtspHeaders headersOfResponse=(k3.RtspHeaders)response.t;
      int responseStatus=response.s;
      t2.Assertions.e(headersOfResponse.b("CSeq")!=null);
      b8.ImmutableListBuilder lines=new b8.ImmutableListBuilder(4);
      String reasonPhrase;
      // Maps the status to its reason phrase and throws IllegalArgumentException for any code
      // outside this table. Here 405 gives "Method Not Allowed".
      switch(responseStatus){
        case 200:
          reasonPhrase="OK";
          break;
        case 301:
          reasonPhrase="Move Permanently";
          break;
        case 302:
          reasonPhrase="Move Temporarily";
          break;
        case 400:
          reasonPhrase="Bad Request";
          break;
        case 401:
          reasonPhrase="Unauthorized";
          break;
        case 404:
          reasonPhrase="Not Found";
          break;
        case 405:
          reasonPhrase="Method Not Allowed";
          break;
        case 454:
          reasonPhrase="Session Not Found";
          break;
        case 455:
          reasonPhrase="Method Not Valid In This State";
          break;
        case 456:
          reasonPhrase="Header Field Not Valid";
          break;
        case 457:
          reasonPhrase="Invalid Range";
          break;
        case 461:
          reasonPhrase="Unsupported Transport";
          break;
        case 500:
          reasonPhrase="Internal Server Error";
          break;
        case 505:
          reasonPhrase="RTSP Version Not Supported";
          break;
        default:
          throw new IllegalArgumentException();
      }
      // The serialized reply has the status line, one "name: value" line per header value, an
      // empty line, then the body. For example: "RTSP/1.0 405 Method Not Allowed", "CSeq: 7", "",
      // "".
      lines.a("RTSP/1.0 "+responseStatus+" "+reasonPhrase);
      b8.ListMultimap headerMap=headersOfResponse.a;
      Iterator iterator=headerMap.v.keySet().iterator();
      while(iterator.hasNext()){
        String name=(String)iterator.next();
        b8.ImmutableList values=headerMap.d(name);
        for(int i=0;i<values.size();i++){
          lines.a(String.format(Locale.US,"%s: %s",name,values.get(i)));
        }
      }
      lines.a("");
      lines.a((String)response.u);
      b8.ArrayImmutableList responseLines=lines.g();
      owner.A.b(responseLines);
      // sender.s becomes the larger of its old value and the request CSeq plus one. For example, 5
      // and a CSeq of 7 give 8.
      int lastCSeq=sender.s;
      cSeq++;
      sender.s=Math.max(lastCSeq,cSeq);
    }
  }

@SuppressWarnings("unchecked")
@Override
public void run() {
  switch(kind){
    case 0:{
      FutureWrapper wrapper=(FutureWrapper)target;
      StateObserver listener=(StateObserver)argument;
      try{
        // get() blocks until the future finishes. ExecutionException and InterruptedException go
        // to onError, while other exceptions, such as a cancellation, leave run.
        listener.a(wrapper.future.get());
      }catch(ExecutionException|InterruptedException e){
        listener.onError(e);
      }
      break;
    }
    case 1:{
      DeferrableSurface surface=(DeferrableSurface)target;
      String stackTrace=(String)argument;
      try{
        // The task waits for the termination future e. On success it reports with the decremented
        // counter n; on any failure it logs the captured stack trace, then throws with the closed
        // and use-count values read under the lock.
        surface.e.get();
        surface.e(DeferrableSurface.n.decrementAndGet(),"Surface terminated",DeferrableSurface.m.get());
      }catch(Exception e){
        h0.Logger.h("DeferrableSurface","Unexpected surface termination for "+surface+"\nStack Trace:\n"+stackTrace);
        synchronized(surface.lock){
          throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",surface,surface.c,surface.b),e);
        }
      }
      break;
    }
    case 2:{
      Map.Entry entry=(Map.Entry)target;
      ObservedValue result=(ObservedValue)argument;
      // The entry key is the listener to notify; the entry value is not read here.
      StateObserver listener=(StateObserver)entry.getKey();
      listener.a(result.a);
      break;
    }
    case 3:{
      MultiRoleHolder holder=(MultiRoleHolder)target;
      StateObserver listener=(StateObserver)argument;
      // Replays the current LiveData value when one exists. With no value yet, the listener
      // receives nothing.
      ObservedValue last=(ObservedValue)((androidx.lifecycle.MutableLiveData)holder.first).getValue();
      if(last!=null){
        listener.a(last.a);
      }
      break;
    }
    case 4:{
      MultiRoleHolder holder=(MultiRoleHolder)target;
      i1.FutureCompleter observer=(i1.FutureCompleter)argument;
      ObservedValue last=(ObservedValue)((androidx.lifecycle.MutableLiveData)holder.first).getValue();
      // The completer gets the current value, or an IllegalStateException when the LiveData has
      // never been set.
      if(last==null){
        observer.d(new IllegalStateException("Observable has not yet been initialized with a value."));
      }else{
        observer.b(last.a);
      }
      break;
    }
    case 5:{
      f3.UriOpener opener=(f3.UriOpener)target;
      Uri uri=(Uri)argument;
      // A is cleared before d is called with the URI.
      opener.A=false;
      opener.d(uri);
      break;
    } case 6: {
            h0.MediatorLiveData wrapper = (h0.MediatorLiveData) this.target;
            androidx.lifecycle.LiveData supplier=(androidx.lifecycle.LiveData)this.argument;

            h0.SourceObserver action = new h0.SourceObserver(wrapper, 0);
            ForwardingObserver observer = new ForwardingObserver(action, 1);
            
            if(supplier==null){
              throw new NullPointerException("source cannot be null");
            }
                androidx.lifecycle.MediatorSource source = new androidx.lifecycle.MediatorSource(supplier,observer);
                // existing is whatever sources.b returns for this supplier. A non-null one tied to
                // a different observer is rejected, and a newly added source is observed forever
                // only while the mediator has active observers.
                androidx.lifecycle.MediatorSource existing = (androidx.lifecycle.MediatorSource) wrapper.sources.b(supplier, source);
                if (existing != null && existing.b != observer) {
                    throw new IllegalArgumentException("This source was already added with the different observer");
                }
                if (existing == null && wrapper.hasActiveObservers())
                    supplier.observeForever(source);
            break;
        }
    case 7:{
      s.LatchTask task=(s.LatchTask)target;
      CountDownLatch latch=(CountDownLatch)argument;
      try{
        // The finally block counts the latch down even when the task throws, so a thread waiting
        // on it is always released.
        task.run();
      }finally{
        latch.countDown();
      }
      break;
    }
    case 8:{
      com.google.firebase.messaging.c0_2 messaging=(com.google.firebase.messaging.c0_2)target;
      h5.MessagingRequest request=(h5.MessagingRequest)argument;
      ((t2.ListenerSet)messaging.s).e(-1,new a3.RequestEvent(messaging,request));
      break;
    }
    case 9:
      ((h5.BitmapConsumer)target).i((Bitmap)argument);
      break;
        case 10:{
          h5.ExportInfo export=(h5.ExportInfo)target;
          b8.ImmutableListBuilder composition=(b8.ImmutableListBuilder)argument;
          // Appends the collected events to the result list n and applies each non-null override
          // to f or l. It then clears t and branches on the transformer state x.
          e7.Holder listenerHolder=export.e;
          b8.ArrayImmutableList events=composition.g();
          MultiRoleHolder settings=export.d;
          String firstOverride=(String)settings.second;
          String secondOverride=(String)settings.third;
          h5.Transformer transformer=(h5.Transformer)listenerHolder.t;
          d5.ExportResultBuilder result=transformer.r;
          ((b8.ImmutableListBuilder)result.n).d(events);
          if(firstOverride!=null){
            result.f=firstOverride;
          }
          if(secondOverride!=null){
            result.l=secondOverride;
          }
          transformer.t=null;
          int state=transformer.x;
          // State 1 falls through to the rebuild below; 2 moves to 3, 3 moves to 4, and 5 moves to
          // 6 and starts the trimmed export. State 6 clears z, sets result.m to 1 and finishes
          // through Transformer.b, and any other state only finishes.
          if(state!=1){
            if(state==2){
              transformer.u=null;
              transformer.x=3;
              throw null;
            }
            if(state==3){
              transformer.x=4;
              throw null;
            }
            if(state==5){
              transformer.x=6;
              h5.Composition current=transformer.v;
              h5.EditedMediaItem firstItem=(h5.EditedMediaItem)((h5.EditedSequence)current.a.get(0)).a.get(0);
              h5.TrimInfo trimOptions=transformer.z;
              Objects.requireNonNull(trimOptions);
              q2.Clipping clipping=firstItem.a.e;
              long clipStart=clipping.b;
              long clipEnd=clipping.c;
              // The trimmed composition spans trimOptions.c to the clip end. The offset given to g
              // is c minus the clip start; for example, c 5000 and a clip start of 2000 give 3000.
              h5.Composition trimmed=CompositionTrimmer.a(transformer.v,trimOptions.c,clipEnd,trimOptions.a,true,true);
              h5.Muxer muxer=transformer.u;
              // The muxer must be in state 1 and moves to 2 before g runs.
              t2.Assertions.l(muxer.n==1);
              muxer.n=2;
              transformer.g(trimmed,transformer.u,transformer.q,trimOptions.c-clipStart);
            }else if(state==6){
              transformer.z=null;
              result.m=1;
              h5.Transformer.b(transformer);
            }else{
              h5.Transformer.b(transformer);
            }
            break;
          }
          // From state 1 the state becomes 2. The composition is rebuilt so every item gets b set
          // to true, and the first item of each sequence gets a recomputed clipping start.
          transformer.x=2;
          h5.Composition current=transformer.v;
          h5.Composition builder=current.b();
          b8.ImmutableList sequences=current.a;
          ArrayList list=new ArrayList<>();
          for(int i=0;i<sequences.size();i++){
            b8.ArrayImmutableList items=((h5.EditedSequence)sequences.get(i)).a;
            ArrayList sequenceItems=new ArrayList<>();
            for(int j=0;j<items.v;j++){
              h5.EditedMediaItem item=(h5.EditedMediaItem)items.get(j);
              h5.EditedMediaItemBuilder itemBuilder=item.a();
              q2.MediaItem mediaItem=item.a;
              if(j==0){
                q2.ClippingBuilder clippingBuilder=mediaItem.e.a();
                long start=mediaItem.e.a;
                // The recomputed start is converted through TimeUtil, and the assertion rejects a
                // negative result.
                long startUs=t2.TimeUtil.Q(t2.TimeUtil.d0(0L)+start);
                t2.Assertions.e(startUs>=0L);
                clippingBuilder.a=startUs;
                q2.Clipping clipping=new q2.Clipping(clippingBuilder);
                q2.MediaItemBuilder mediaItemBuilder=mediaItem.a();
                mediaItemBuilder.d=clipping.a();
                itemBuilder.a=mediaItemBuilder.a();
              }
              itemBuilder.b=true;
              sequenceItems.add(new h5.EditedMediaItem(itemBuilder.a,itemBuilder.b,itemBuilder.c,itemBuilder.d,itemBuilder.e,itemBuilder.f));
            }
            e7.Holder sequenceBuilder=new e7.Holder(sequenceItems);
            list.add(new h5.EditedSequence(sequenceBuilder));
          }
          // Fails when the composition has no sequences, before the builder is given the new list.
          t2.Assertions.d("The composition must contain at least one EditedMediaItemSequence.",!list.isEmpty());
          builder.a=b8.ImmutableList.k(list);
          builder.a();
          h5.Muxer muxer=transformer.u;
          // The muxer must be in state 1 and moves to 2.
          t2.Assertions.l(muxer.n==1);
          muxer.n=2;
          throw null;
        }
        case 11:{
          h9.RegistryEntry entry=(h9.RegistryEntry)target;
          h9.Update update=(h9.Update)argument;
          Objects.requireNonNull(entry);
          // Order is fixed: the update's own b runs, the update is stored as entry.f, then entry.e
          // runs and can see the new value.
          update.b.run();
          entry.f=update;
          entry.e.run();
          break;
        }
        case 12:{
          h9.Registry registry=(h9.Registry)target;
          h9.RegistryEntry entry=(h9.RegistryEntry)argument;
          synchronized(registry){
            // The snapshot of t is taken before the entry is added, so the loop below revisits
            // only entries that were present before this call. Everything runs under the registry
            // lock.
            HashSet previous=new HashSet<>(registry.t);
            registry.u.remove(entry);
            registry.t.add(entry);
            h9.Update current=entry.f;
            e7.Holder holder;
            // When the entry has no update, no holder, or a Condition whose j() is false, the
            // entry's key is removed from y.
            if(current==null||(holder=current.a)==null||!((h9.Condition)holder.t).j()){
              h9.Update latest=entry.f;
              if((latest!=null?latest.a():null)!=null){
                HashMap byKey=(HashMap)registry.y;
                h9.Update again=entry.f;
                byKey.remove(again!=null?again.a():null);
              }
            }
            registry.g(entry);
            for(h9.RegistryEntry other:(HashSet<h9.RegistryEntry>)previous){
              registry.g(other);
            }
          }
          break;
        }
        case 13:
          // Kinds 13 to 15 pass target and argument unchanged to static plugin helpers.
          FlutterFirebaseCorePlugin.m((String)target,(z7.SettableTask)argument);
          break;
        case 14:
          FlutterFirebasePluginRegistry.b((h8.FirebaseApp)target,(z7.SettableTask)argument);
          break;
        case 15:
          JavaScriptChannel.a((JavaScriptChannel)target,(String)argument);
          break;
        case 16:{
          i1.FutureCompleter completer=(i1.FutureCompleter)target;
          i1.CompleterFuture future=(i1.CompleterFuture)argument;
          // The completer is completed with null first, then the future is cancelled with
          // interruption allowed.
          completer.b(null);
          future.cancel(true);
          break;
        }
        case 17:
          ((MethodChannel.Result)target).error("COMPRESSION_ERROR",(String)argument,null);
          break;
        case 18:
          ((MethodChannel.Result)target).success(((j9.ResultSupplier)argument).a());
          break;
        case 19:
          handleRtspMessage();
          break;
        case 20:{
          k3.MessageWriter writer=(k3.MessageWriter)target;
          byte[] data=(byte[])argument;
          Objects.requireNonNull(writer);
          try{
            writer.s.write(data);
          }catch(Exception e){
            // write failures are ignored
          }
          break;
        }
        case 21:{
          s.ImageReleasedListener listener=(s.ImageReleasedListener)target;
          ImageWriter writer=(ImageWriter)argument;
          // Forwards the released ImageWriter to the listener.
          listener.onImageReleased(writer);
          break;
        }
        case 22:{
          h5.FontCallback callback=(h5.FontCallback)target;
          Typeface typeface=(Typeface)argument;
          // Delivers the loaded typeface to the callback.
          callback.e(typeface);
          break;
        }
        case 23:{
          m8.DeferredProvider deferred=(m8.DeferredProvider)target;
          provider.Provider p=(provider.Provider)argument;
          // The check runs before the lock. Inside the lock, a is cleared and b set; then a is handed
          // the provider, and a null a throws NullPointerException.
          if(deferred.b!=m8.DeferredProvider.d){
            throw new IllegalStateException("provide() can be called only once.");
          }
          g6.ProviderHandler handler;
          synchronized(deferred){
            handler=deferred.a;
            deferred.a=null;
            deferred.b=p;
          }
          // The handler taken from a is called outside the lock, once the provider has been stored
          // in b.
          handler.a(p);
          break;
        }
        case 24:{
          m8.LazySet lazySet=(m8.LazySet)target;
          provider.Provider p=(provider.Provider)argument;
          synchronized(lazySet){
            // While b is null, the provider is queued in a. Once b exists, the provider is
            // resolved at once and its value added. The lock keeps the check and the add together.
            if(lazySet.b==null){
              lazySet.a.add(p);
            }else{
              lazySet.b.add(p.get());
            }
          }
          break;
        }
        case 25:{
          Map.Entry entry=(Map.Entry)target;
          v8.Event result=(v8.Event)argument;
          ((v8.EventHandler)entry.getKey()).a(result);
          break;
        }
        case 26:{
          n8.ThreadConfig config=(n8.ThreadConfig)target;
          Runnable r=(Runnable)argument;
          // The priority and the optional StrictMode policy are applied to the current thread
          // before r runs, and they stay in effect after it returns.
          android.os.Process.setThreadPriority(config.c);
          StrictMode.ThreadPolicy policy=config.d;
          if(policy!=null){
            StrictMode.setThreadPolicy(policy);
          }
          r.run();
          break;
        }
        case 27:{
          Callable callable=(Callable)target;
          i1.ResultFuture completer=(n8.PoolFuture)((e7.Holder)argument).t;
          try{
            // The callable's result completes the future through j, and any Exception fails it
            // through k. Errors are not caught.
            completer.j(callable.call());
          }catch(Exception e){
            completer.k(e);
          }
          break;
        }
        case 28:{
          ((function.ValueConsumer)target).accept(argument);
          break;
        }
        default:
          ((o3.s0_2)target).C((w3.a0_2)argument);
          break;
      }
    }
  /**
   * Builds a kind-20 task that writes data through the writer; the list parameter is not kept.
   */
  public DispatchTask(k3.MessageWriter sender,byte[] data,List list){
    this.kind=20;
    this.target=sender;
    this.argument=data;
  }
}

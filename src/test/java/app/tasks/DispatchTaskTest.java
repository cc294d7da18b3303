/*
 * Exercises DispatchTask, which takes a target, an integer kind and an argument and, when run,
 * applies the action for that kind to the target. Each test builds real objects, anonymous
 * subclasses or logging proxies, runs them through the static run helper, and checks what they
 * appended to the shared log or wrote to the shared out stream. The RTSP tests feed canned
 * response lines into a listener whose client writes its requests to out, and read them back with
 * take so each check sees only the newest request. Robolectric supplies the Android classes and
 * the main looper used for the timed request check.
 */
package app.tasks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Process;
import android.os.StrictMode;
import app.holder.MultiRoleHolder;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;
import java.io.*;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {

  /**
   * Shared record of calls and values in the order they happened. JUnit creates a new instance for
   * each test method, so every test starts with it empty.
   */
  final List<Object> log = new ArrayList<>();
  /**
   * Receives the bytes written by the RTSP client's MessageWriter and by the MessageWriter target
   * of kind 20; take drains it between steps.
   */
  final ByteArrayOutputStream out = new ByteArrayOutputStream();

  /**
   * Runs the task on the calling thread, so its effects are visible as soon as this returns.
   */
  static void run(Object target, int kind, Object argument) {
    new DispatchTask(target, kind, argument).run();
  }

  /**
   * Each call on the proxy logs the method name followed by its arguments and returns null. For
   * example, onError(e) appends "onError" and then e, so last(2) is the name and last(1) the
   * argument.
   */
  static <T> T spy(Class<T> type, List<Object> log) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
      log.add(m.getName());
      // A call with no arguments gets a null array, so only the name is logged.
      if (a != null) Collections.addAll(log, a);
      return null;
    }));
  }

  /**
   * The lines form a status line with reason "R", a CSeq header, the extra lines and a final empty
   * line, and they are delivered as kind 19. Passing "" as the first extra line, as the DESCRIBE
   * reply does, ends the headers early so the lines after it follow as a body.
   */
  static void reply(h5.RtspListener h, int status, int cSeq, String... rest) {
    List<String> lines = new ArrayList<>(Arrays.asList("RTSP/1.0 " + status + " R", "CSeq: " + cSeq));
    Collections.addAll(lines, rest);
    lines.add("");
    run(h, 19, b8.ImmutableList.k(lines));
  }

  /**
   * The client writes through a MessageWriter on out with Runnable::run as its second argument.
   * Either listener may be null when a test does not watch it.
   */
  h5.RtspListener handler(b3.SessionListener session, b3.SessionListener playback, String uri) {
    h5.RtspListener h = new h5.RtspListener(null, 0, null);
    h.u = new k3.RtspClient(session, playback, "ua", Uri.parse(uri), new k3.MessageWriter(out, Runnable::run));
    return h;
  }

  /**
   * Clearing after each read means a later out.size() of 0 shows that nothing new was sent.
   */
  String take() {
    String sent = out.toString();
    out.reset();
    return sent;
  }

  /**
   * header alternates names and values, so half its length is the header count: {"Transport",
   * "RTP/AVP;unicast"} gives one header.
   */
  static void send(k3.RtspClient c, int method, Object... header) {
    c.y.o(c.y.g(method, c.C, b8.OrderedMap.j(header.length / 2, header, null), c.z));
  }

  /**
   * last(1) is the newest log entry and last(2) the one before it.
   */
  Object last(int back) {
    return log.get(log.size() - back);
  }

  @Test
  public void futureWrapperListeners() {
    ArrayList<Runnable> queued = new ArrayList<>();
    StateObserver listener = spy(StateObserver.class, log);
    FutureWrapper wrapper = new FutureWrapper("v");
    // The executor only queues the notification. Removing the listener before the queued task runs
    // shows whether removal cancels a notification that is already scheduled.
    wrapper.addListener(queued::add, listener);
    wrapper.removeListener(listener);
    assertTrue(log.isEmpty());
    // The queued notification still reaches the spy after removal, giving "a" and "v". EMPTY then
    // adds "a" with a null value.
    queued.get(0).run();
    FutureWrapper.EMPTY.addListener(Runnable::run, listener);
    assertEquals(Arrays.asList("a", "v", "a", null), log);
    // obtrudeException forces the completed future to fail. A listener added afterwards gets
    // onError with an ExecutionException wrapping the IOException.
    wrapper.future.obtrudeException(new IOException("lost"));
    wrapper.addListener(Runnable::run, listener);
    assertEquals("onError", last(2));
    assertEquals("lost", ((ExecutionException) last(1)).getCause().getMessage());
  }

  @Test
  public void rtspSession() {
    h5.RtspListener h = handler(null, spy(b3.SessionListener.class, log), "rtsp://u:p@cam.test/s");
    k3.RtspClient c = (k3.RtspClient) h.u;
    send(c, 4);
    take();
    reply(h, 200, 0, "Public: OPTIONS, DESCRIBE, SETUP, PLAY");
    // The OPTIONS reply lists DESCRIBE, so DESCRIBE follows with CSeq 1. The user info u:p is left
    // out of the request URI.
    assertTrue(take().startsWith("DESCRIBE rtsp://cam.test/s RTSP/1.0\r\nCSeq: 1\r\n"));
    // Both a Basic and a Digest challenge are offered; the retry with CSeq 2 carries Digest
    // credentials for user u.
    reply(h, 401, 1, "WWW-Authenticate: Basic realm=\"r\"",
        "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"");
    assertTrue(c.I && take().contains("CSeq: 2\r\nUser-Agent: ua\r\nAuthorization: Digest username=\"u\""));
    reply(h, 200, 2, "", "v=0", "m=video 0 RTP/AVP 96", "a=control:track1");
    assertTrue(take().startsWith("SETUP rtsp://cam.test/s/track1 RTSP/1.0\r\nCSeq: 3"));
    // timeout=30 is expected to be stored as 30000, seconds turned into milliseconds, and PLAY
    // then goes to the base URI.
    reply(h, 200, 3, "Session: abc;timeout=30", "Transport: RTP/AVP/TCP;interleaved=0-1");
    assertEquals(Arrays.asList(1, "abc", 30000L), Arrays.asList(c.G, c.C, c.D));
    assertTrue(take().startsWith("PLAY rtsp://cam.test/s RTSP/1.0\r\nCSeq: 4"));
    // Range npt=1.5- reaches the playback spy as 1500000, 1.5 seconds in microseconds. The
    // one-element list comes from the single RTP-Info entry.
    reply(h, 200, 4, "Range: npt=1.5-", "RTP-Info: url=track1;seq=5");
    assertEquals(Arrays.asList("d", 1500000L), log.subList(0, 2));
    assertEquals(1, ((List<?>) log.get(2)).size());
    // A second response with CSeq 4 is not delivered again, so the log stays at three entries.
    reply(h, 200, 4);
    assertEquals(3, log.size());
    // Nothing is sent through 14999 ms of looper time, and one more millisecond sends OPTIONS with
    // CSeq 5. The timer therefore fires at 15000 ms, half of the 30 s session timeout.
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(14999));
    assertEquals(0, out.size());
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
    assertTrue(take().startsWith("OPTIONS rtsp://cam.test/s RTSP/1.0\r\nCSeq: 5"));
    // The reply to that OPTIONS sends nothing further.
    reply(h, 200, 5);
    assertEquals(0, out.size());
    // The server's own OPTIONS request is answered with 405 and its CSeq 9 echoed back. The
    // client's next CSeq is expected to be 10, which the reply below uses.
    run(h, 19, b8.ImmutableList.k(Arrays.asList("OPTIONS rtsp://cam.test/s RTSP/1.0", "CSeq: 9", "")));
    assertTrue(take().startsWith("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 9\r\n"));
    assertEquals(10, c.y.s);
    send(c, 5);
    reply(h, 200, 10);
    assertEquals(1, c.G);
  }

  @Test
  public void rtspFailuresAndRedirects() {
    h5.RtspListener h = handler(spy(b3.SessionListener.class, log), null, "rtsp://cam.test/s");
    k3.RtspClient c = (k3.RtspClient) h.u;
    send(c, 2);
    // Each failure reaches the session spy as a message followed by one more argument, so last(2)
    // is the message.
    reply(h, 404, 0);
    assertEquals("DESCRIBE 404", last(2));
    send(c, 2);
    reply(h, 401, 1);
    assertEquals("DESCRIBE 401", last(2));
    send(c, 4);
    // The Public header lacks DESCRIBE, so the client fails instead of sending one.
    reply(h, 200, 2, "Public: OPTIONS, SETUP");
    assertEquals("DESCRIBE not supported.", last(2));
    send(c, 4);
    take();
    reply(h, 200, 3);
    assertTrue(take().startsWith("DESCRIBE rtsp://cam.test/s RTSP/1.0\r\nCSeq: 4"));
    // A 301 without Location fails with a null second argument. Entries 10 and 11 follow the five
    // earlier failure pairs.
    reply(h, 301, 4);
    assertEquals(Arrays.asList("Redirection without new location.", null), log.subList(10, 12));
    send(c, 2);
    c.G = 1;
    take();
    // A 302 moves the session to the new URI, with the user info again left out of the request
    // line, and sends DESCRIBE there with CSeq 6.
    reply(h, 302, 5, "Location: rtsp://u:p@other.test/t");
    assertEquals(0, c.G);
    assertNotNull(c.B);
    assertTrue(take().startsWith("DESCRIBE rtsp://other.test/t RTSP/1.0\r\nCSeq: 6"));
    // A 401 without any challenge header is a failure, not a retry.
    reply(h, 401, 6);
    assertTrue(((String) last(2)).endsWith("Missing WWW-Authenticate header in a 401 response."));
    // The same 461 status yields UnsupportedTransportException for a UDP transport but a plain
    // "SETUP 461" failure for interleaved TCP.
    send(c, 10, "Transport", "RTP/AVP;unicast");
    reply(h, 461, 7);
    assertTrue(last(1) instanceof k3.UnsupportedTransportException);
    send(c, 10, "Transport", "RTP/AVP/TCP");
    reply(h, 461, 8);
    assertEquals("SETUP 461", last(2));
    assertFalse(last(1) instanceof k3.UnsupportedTransportException);
  }

  @Test
  public void surfaceTermination() {
    DeferrableSurface surface = new DeferrableSurface();
    // e completes normally, and running kind 1 then lowers the static count n by exactly one.
    surface.e.complete(null);
    int alive = DeferrableSurface.n.get();
    run(surface, 1, "trace");
    assertEquals(alive - 1, DeferrableSurface.n.get());
    // When e fails, kind 1 throws with a message ending in the surface's state. The second
    // DeferrableSurface log entry ends with the trace string passed as the argument.
    DeferrableSurface failed = new DeferrableSurface();
    failed.e.completeExceptionally(new IOException());
    assertTrue(assertThrows(IllegalArgumentException.class, () -> run(failed, 1, "trace")).getMessage()
        .endsWith("[closed: false, use_count: 0] terminated with unexpected exception."));
    assertTrue(ShadowLog.getLogsForTag("DeferrableSurface").get(1).msg.endsWith("\nStack Trace:\ntrace"));
  }

  @Test
  public void liveDataValue() throws Exception {
    StateObserver listener = spy(StateObserver.class, log);
    MultiRoleHolder holder = new MultiRoleHolder(13);
    i1.FutureCompleter early = new i1.FutureCompleter(), later = new i1.FutureCompleter();
    // Kinds 3 and 4 run both before and after the LiveData gets a value. early then fails with
    // "Observable has not yet been initialized with a value." while later gets "v".
    run(holder, 3, listener);
    run(holder, 4, early);
    ((androidx.lifecycle.MutableLiveData) holder.first).setValue(new ObservedValue("v"));
    run(holder, 3, listener);
    run(holder, 4, later);
    // An entry of listener and 0 under kind 2 passes "w" straight to the listener, which gives the
    // last two log entries.
    run(new AbstractMap.SimpleEntry<>(listener, 0), 2, new ObservedValue("w"));
    assertEquals(Arrays.asList("a", "v", "a", "w"), log);
    assertEquals("v", later.future.get());
    assertEquals("Observable has not yet been initialized with a value.",
        assertThrows(ExecutionException.class, early.future::get).getCause().getMessage());
  }

  @Test
  public void stepsInOrder() throws Exception {
    Uri uri = Uri.EMPTY;
    f3.UriOpener opener = new f3.UriOpener() {
      @Override public void d(Uri u) { log.add(A); log.add(u); }
    };
    // The override logs A before the Uri, and the expected first entry is false, so kind 5 clears
    // A before calling d.
    opener.A = true;
    run(opener, 5, uri);
    CountDownLatch latch = new CountDownLatch(2);
    // The logged count is 2, so the task runs before the countdown. The latch ends at 0, so the
    // throwing task below still counts down.
    run((s.LatchTask) () -> log.add(latch.getCount()), 7, latch);
    assertThrows(IllegalStateException.class, () -> run((s.LatchTask) () -> { throw new IllegalStateException(); }, 7, latch));
    h9.RegistryEntry entry = new h9.RegistryEntry();
    h9.Update update = new h9.Update();
    update.b = () -> log.add(entry.f);
    entry.e = () -> log.add(entry.f);
    // Both callbacks log entry.f, and the expected log has null and then update, so f is assigned
    // between the two callbacks.
    run(entry, 11, update);
    i1.FutureCompleter completer = new i1.FutureCompleter();
    i1.CompleterFuture future = new i1.CompleterFuture();
    // The listener runs when future finishes and sees completer.future already done, so kind 16
    // completes completer before it cancels future.
    future.a(() -> log.add(completer.future.isDone()), Runnable::run);
    run(completer, 16, future);
    assertEquals(Arrays.asList(false, uri, 2L, null, update, true), log);
    assertEquals(0, latch.getCount());
    assertTrue(future.isCancelled());
    assertNull(completer.future.get());
  }

  @Test
  public void mediatorSourceAddedOnce() {
    h0.MediatorLiveData mediator = new h0.MediatorLiveData(), idle = new h0.MediatorLiveData();
    // Only mediator has an observer, so only it follows source; idle never takes a value.
    mediator.observeForever(v -> {});
    androidx.lifecycle.LiveData source = new androidx.lifecycle.LiveData();
    source.setValue("v");
    run(idle, 6, source);
    run(mediator, 6, source);
    source.setValue("w");
    assertEquals("w", mediator.getValue());
    assertNull(idle.getValue());
    // Adding the same source twice throws, and a null source fails with "source cannot be null".
    assertThrows(IllegalArgumentException.class, () -> run(mediator, 6, source));
    assertEquals("source cannot be null", assertThrows(NullPointerException.class, () -> run(mediator, 6, null)).getMessage());
    // Sources added before the first observer are observed while the mediator has one.
    h0.MediatorLiveData late = new h0.MediatorLiveData();
    androidx.lifecycle.LiveData a = new androidx.lifecycle.LiveData(), b = new androidx.lifecycle.LiveData();
    a.setValue("a0");
    run(late, 6, a);
    run(late, 6, b);
    List<Object> heard = new ArrayList<>();
    androidx.lifecycle.Observer o = heard::add;
    late.observeForever(o);
    b.setValue(7);
    a.setValue("a1");
    // Removing the only observer also stops the mediator observing a and b, as the
    // hasActiveObservers check shows.
    late.removeObserver(o);
    assertEquals(Arrays.asList("a0", 7, "a1"), heard);
    assertFalse(a.hasActiveObservers() || b.hasActiveObservers());
    assertEquals("a1", late.getValue());
  }

  @Test
  public void exportSteps() {
    h5.Transformer t = new h5.Transformer();
    q2.ClippingBuilder clip = new q2.ClippingBuilder();
    // The clip runs from 1000 to 8000 and TrimInfo sets a to 10000 and c to 5000.
    clip.b = 1000;
    clip.c = 8000;
    h5.EditedMediaItem item = new h5.EditedMediaItem(new q2.MediaItem(new q2.Clipping(clip)), false, null, null, null, null);
    t.v = new h5.Composition(b8.ImmutableList.k(Arrays.asList(new h5.EditedSequence(new e7.Holder(Arrays.asList(item))))));
    t.z = new h5.TrimInfo();
    t.z.a = 10000;
    t.z.c = 5000;
    t.u = new h5.Muxer();
    t.u.n = 1;
    t.q = log::add;
    t.x = 5;
    h5.ExportInfo export = new h5.ExportInfo();
    export.d = new MultiRoleHolder(null, "aac", null, 0);
    export.e = new e7.Holder(0);
    export.e.t = t;
    // With a non-empty builder, the composition is rebuilt into t. x and u.n each rise by one, the
    // clip start becomes 5000 while the 8000 end stays, and nothing reaches q.
    run(export, 10, new b8.ImmutableListBuilder(1).a("in"));
    q2.Clipping trimmed = ((h5.EditedMediaItem) ((h5.EditedSequence) ((h5.Composition) t.t).a.get(0)).a.get(0)).a.e;
    assertEquals(Arrays.asList(6, 2, 4000L, 5000L, 8000L), Arrays.asList(t.x, t.u.n, t.y, trimmed.b, trimmed.c));
    assertTrue(log.isEmpty());
    // An empty builder next clears z, sets r.m to 1 and passes r to q.
    run(export, 10, new b8.ImmutableListBuilder(0));
    assertEquals(Arrays.asList(null, 1, t.r), Arrays.asList(t.z, t.r.m, log.get(0)));
    // With x back at 0, the same call fills r with the "aac" value from export.d and the earlier
    // "in" builder, and it reports to q a second time.
    t.x = 0;
    run(export, 10, new b8.ImmutableListBuilder(0));
    assertEquals(Arrays.asList("aac", null, Arrays.asList("in"), 2),
        Arrays.asList(t.r.f, t.r.l, ((b8.ImmutableListBuilder) t.r.n).g(), log.size()));
  }

  @Test
  public void registryEntries() {
    h9.Registry registry = new h9.Registry() {
      @Override public void g(h9.RegistryEntry e) { log.add(e); }
    };
    h9.RegistryEntry other = new h9.RegistryEntry(), stale = new h9.RegistryEntry(), held = new h9.RegistryEntry();
    registry.t.add(other);
    // Each entry's Condition is true only for held, and registry.y maps each entry's Holder back
    // to that entry.
    for (h9.RegistryEntry e : Arrays.asList(stale, held)) {
      e.f = new h9.Update();
      e.f.a = new e7.Holder(0);
      e.f.a.t = (h9.Condition) () -> e == held;
      ((HashMap<Object, Object>) registry.y).put(e.f.a, e);
      registry.u.add(e);
    }
    // The expected log is stale, other, held plus two more entries. stale's key leaves y while
    // held's stays, and u ends empty.
    run(registry, 12, stale);
    run(registry, 12, held);
    assertEquals(Arrays.asList(stale, other, held), log.subList(0, 3));
    assertEquals(5, log.size());
    assertTrue(registry.u.isEmpty());
    assertEquals(Collections.singleton(held.f.a), ((HashMap<?, ?>) registry.y).keySet());
  }

  @Test
  public void providers() {
    m8.DeferredProvider optional = new m8.DeferredProvider();
    optional.a = log::add;
    provider.Provider provider = () -> "p";
    // Kind 23 hands the provider to a, keeps it in b and clears a, so a second call fails with the
    // message checked below.
    run(optional, 23, provider);
    assertEquals(Collections.singletonList(provider), log);
    assertSame(provider, optional.b);
    assertNull(optional.a);
    assertEquals("provide() can be called only once.", assertThrows(IllegalStateException.class, () -> run(optional, 23, provider)).getMessage());
    m8.LazySet lazy = new m8.LazySet();
    // While b is null the provider is kept in a. Once b exists, the next call puts the provided
    // value "p" into b.
    run(lazy, 24, provider);
    lazy.b = new HashSet<>();
    run(lazy, 24, provider);
    assertEquals(Arrays.asList(Collections.singleton(provider), Collections.singleton("p")), Arrays.asList(lazy.a, lazy.b));
  }

  @Test
  public void threadPriorityAndPolicy() {
    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().penaltyLog().build();
    Runnable task = () -> log.add(Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy());
    // Kind 26 runs the task at the given thread priority and StrictMode policy; a null policy
    // leaves LAX in force.
    run(new n8.ThreadConfig(10, null), 26, task);
    run(new n8.ThreadConfig(5, policy), 26, task);
    assertEquals(Arrays.asList("10 " + StrictMode.ThreadPolicy.LAX, "5 " + policy), log);
    // Resets the policy so that later tests on this thread do not inherit it.
    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
  }

  @Test
  public void callableToCompleter() {
    e7.Holder ok = new e7.Holder(0), bad = new e7.Holder(0);
    ok.t = new n8.PoolFuture();
    bad.t = new n8.PoolFuture();
    IOException error = new IOException();
    // Kind 27 completes the holder's PoolFuture with the callable's result. If the callable
    // throws, the future fails with that same exception object.
    run((Callable<Object>) () -> "r", 27, ok);
    run((Callable<Object>) () -> { throw error; }, 27, bad);
    assertEquals("r", ((n8.PoolFuture) ok.t).join());
    assertSame(error, ((n8.PoolFuture) bad.t).handle((v, e) -> e).join());
  }

  @Test
  public void oneLineKinds() {
    z7.SettableTask app = new z7.SettableTask(), plugins = new z7.SettableTask();
    MethodChannel.Result result = spy(MethodChannel.Result.class, log);
    w3.a0_2 value = new w3.a0_2();
    v8.Event event = new v8.Event();
    h5.MessagingRequest request = new h5.MessagingRequest();
    com.google.firebase.messaging.c0_2 messaging = new com.google.firebase.messaging.c0_2();
    t2.ListenerSet listeners = new t2.ListenerSet();
    listeners.a.add((function.ValueConsumer) log::add);
    messaging.s = listeners;
    // Each run adds its effect to log in run order, matching the expected list at the end.
    run(messaging, 8, request);
    run((h5.BitmapConsumer) log::add, 9, null);
    run("app", 13, app);
    run(new h8.FirebaseApp(), 14, plugins);
    run(new JavaScriptChannel("c", log::add), 15, "m");
    // Kind 17 logs error with code "COMPRESSION_ERROR", the argument as the message and null
    // details.
    run(result, 17, "bad");
    run(result, 18, (j9.ResultSupplier) () -> "ok");
    run(new k3.MessageWriter(out, null), 20, new byte[] {1});
    // With a pipe that has no reader and no kind number, run neither logs anything nor lets an
    // exception escape.
    new DispatchTask(new k3.MessageWriter(new PipedOutputStream(), null), new byte[] {1}, null).run();
    run(spy(s.ImageReleasedListener.class, log), 21, null);
    run(spy(h5.FontCallback.class, log), 22, Typeface.DEFAULT);
    run(new AbstractMap.SimpleEntry<>(spy(v8.EventHandler.class, log), 0), 25, event);
    run((function.ValueConsumer) log::add, 28, "x");
    run(spy(o3.s0_2.class, log), 99, value);
    assertEquals(Arrays.asList(request, null, "m", "error", "COMPRESSION_ERROR", "bad", null, "success", "ok",
        "onImageReleased", null, "e", Typeface.DEFAULT, "a", event, "x", "C", value), log);
    assertTrue(app.isDone() && plugins.isDone());
    // Only the kind 20 writer used out, so it holds just that one byte.
    assertArrayEquals(new byte[] {1}, out.toByteArray());
  }
}

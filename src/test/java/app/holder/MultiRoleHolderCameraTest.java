/*
 * These tests drive MultiRoleHolder in ten of its constructor-chosen roles under Robolectric: a
 * video profile provider with a stretched-resolution quirk, an audio buffer source, a
 * handler-backed future, a resource and font loader, a view model getter, an event logger, a
 * timeout scheduler, an extractor opener, a renderer wrapper and a surface processor node. Each
 * test builds its own holder from local fakes, so tests share no state. Several tests read the
 * holder's generic fields first, second and third to see what a constructor stored. When work is
 * posted to a looper, the test idles that looper before asserting.
 */
package app.holder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.ContextWrapper;
import android.content.res.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Handler;
import android.util.*;
import androidx.lifecycle.*;
import camera.*;
import events.*;
import extract.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import processing.*;
import reflect.ClassRef;
import transform.*;
import transport.*;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleHolderCameraTest {

    @Test
    public void videoProfilesStretchedAndCached() {
        // Counts provider lookups. Qualities 4, 1 and 6 are requested, and repeated requests must
        // not reach the provider, so the total must be 3.
        int[] asked = {0};
        var h = new MultiRoleHolder(new ProfilesProvider() {
            public boolean hasProfile(int q) { return true; }
            public ProfileSet getProfile(int q) {
                asked[0]++;
                // Qualities up to 5 get one 1280x720 video entry. Qualities above 5 get an empty
                // video list, which the holder must report as no profile.
                return ProfileFactory.create(6, 2, null, q > 5 ? List.of() : List.of(new VideoSpec(2, "", 9, 30, 1280, 720, 1, 8, 0, 0)));
            }
        }, new Quirks(List.of(new androidx.camera.video.internal.compat.quirk.StretchedVideoResolutionQuirk())));
        // The quirk changes quality 4 to height 480, while quality 1 keeps the provider's 720.
        assertEquals(480, ((VideoSpec) h.getProfile(4).videoProfiles().get(0)).height);
        assertEquals(720, ((VideoSpec) h.getProfile(1).videoProfiles().get(0)).height);
        // Quality 6 counts as absent for both hasProfile and getProfile. Two getProfile(4) calls
        // return the same instance, which shows the result is cached.
        assertFalse(h.hasProfile(6) || h.getProfile(6) != null || h.getProfile(4) != h.getProfile(4));
        assertEquals(3, asked[0]);
    }

    @Test
    public void buffersHandedOutOnceDrained() {
        var config = new audio.BufferConfig();
        config.bufferSizeKb = 64;
        var h = new MultiRoleHolder(config);
        // In this role, third holds the count of bytes still wanted, and nextBuffer draws from it.
        var pending = (java.util.concurrent.atomic.AtomicLong) h.third;
        pending.set(1000);
        // Advancing the first buffer to its end marks it fully consumed before the next request.
        h.nextBuffer().position(1000);
        pending.set(100_000);
        // The buffer is capped at bufferSizeKb * 1024 = 65536 bytes, and that amount is taken from
        // the counter: 100000 - 65536 = 34464.
        assertEquals(List.of(65536, 34464L), List.of(h.nextBuffer().remaining(), pending.get()));
    }

    @Test
    public void completerAttachedAndCancelled() {
        var handler = new Handler(getMainLooper());
        Callable<Object> call = () -> 1;
        var job = new async.ScheduledCompleter(call);
        var completer = new i1.FutureCompleter();
        // attachCompleter returns a tag made from the fixed prefix and the callable's string form.
        assertEquals("HandlerScheduledFuture-" + call, new MultiRoleHolder(job, handler, call).attachCompleter(completer));
        handler.post(job);
        // Cancelling the completer's future must take the already-posted job off the handler's
        // queue.
        completer.future.cancel(false);
        assertFalse(handler.hasCallbacks(job));
    }

    @Test
    public void styledAttributesAndFonts() {
        var app = RuntimeEnvironment.getApplication();
        var base = app.getResources();
        var res = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            // Resource id 1 resolves to a font path under res/, id 2 to a bare file name, and
            // every other id to an XML path. Each raw resource opens as 8 zero bytes.
            public void getValue(int id, TypedValue v, boolean resolve) { v.string = id == 1 ? "res/x.ttf" : id == 2 ? "x.ttf" : "res/f.xml"; }
            public InputStream openRawResource(int id) { return new ByteArrayInputStream(new byte[8]); }
        };
        // Maps typed-array index to resource id. Index 0 has id 0, indices 1 to 3 are platform
        // color, drawable and layout resources, and indices 4 and 5 use the ids handled above.
        int[] ids = {0, android.R.color.white, android.R.drawable.btn_default, android.R.layout.simple_list_item_1, 1, 2};
        var h = new MultiRoleHolder(new ContextWrapper(app) {
            public Resources getResources() { return res; }
        }, new TypedArray(res) {
            public int getResourceId(int i, int unset) { return ids[i]; }
            public boolean hasValue(int i) { return true; }
        });
        var got = new ArrayList<>();
        var callback = new h5.FontCallback() {
            public void e(Typeface t) { got.add(t); }
            public void notifyFailed() { got.add(null); }
        };
        assertEquals(Color.WHITE, h.getColorStateList(1).getDefaultColor());
        assertNotNull(h.getDrawable(2));
        // Indices 0 (id 0), 3 (an XML path) and 5 (no res/ prefix) all make loadFont return null.
        for (int i : new int[] {0, 3, 5}) assertNull(h.loadFont(i, 0, callback));
        var t = h.loadFont(4, 0, callback);
        // A second load of the same index returns the identical Typeface object.
        assertSame(t, h.loadFont(4, 0, callback));
        shadowOf(getMainLooper()).idle();
        // The three null-returning loads produce only two failure callbacks, and both loads of
        // index 4 report the same typeface.
        assertEquals(Arrays.asList(null, null, t, t), got);
    }

    @Test
    public void viewModelReusedOrReplaced() {
        class A extends ViewModel { }
        var h = new MultiRoleHolder(new ViewModelStore(), new ViewModelFactory() {
            public ViewModel b(ClassRef type, extras.Extras e) {
                // The key passed to getOrCreateViewModel must reach the factory through the
                // extras.
                assertEquals("k", e.map.get(keys.ViewModelKey.INSTANCE));
                return type.javaClass == A.class ? new A() : new ViewModel() { };
            }
        }, new extras.Extras());
        var a = h.getOrCreateViewModel(new ClassRef(A.class), "k");
        assertSame(a, h.getOrCreateViewModel(new ClassRef(A.class), "k"));
        // Asking for a different class under the same key builds a new model and clears the one it
        // replaces.
        assertNotSame(a, h.getOrCreateViewModel(new ClassRef(String.class), "k"));
        assertTrue(a.cleared);
    }

    @Test
    public void eventLoggedOnSchedulerExecutor() {
        var providers = new com.google.firebase.messaging.c0_2();
        // A direct executor makes scheduled work run on the calling thread, so the task list can
        // be read right after logEvent.
        providers.s = (Executor) Runnable::run;
        // get() in this role returns the assembled EventRuntime used by the second holder.
        var runtime = (EventRuntime) new MultiRoleHolder(providers, new ui.ConfigBuilder(), new com.google.firebase.messaging.MetadataRepo(), 6).get();
        var event = new LoggedEvent();
        event.payload = "hi";
        new MultiRoleHolder(new EventContext("cct", null, null), new EventEncoding(), null, runtime).logEvent(event);
        var task = (androidx.fragment.app.EventTask) ((scheduling.DefaultEventScheduler) runtime.scheduler).scheduled.get(0);
        var context = (EventContext) task.context;
        // The event context set no priority, yet the scheduled task carries EventPriority.DEFAULT
        // alongside the payload bytes and backend name.
        assertEquals(List.of("hi", "cct", EventPriority.DEFAULT),
                List.of(new String(((core.EventBuilder) task.record).payload.bytes), context.backendName, context.priority));
        // Building a context with neither required field set fails, and the message names both
        // missing fields.
        assertEquals("Missing required properties: backendName priority",
                assertThrows(IllegalStateException.class, EventContext.builder()::build).getMessage());
    }

    @Test
    public void timeoutScheduledAfterTwoSeconds() {
        var scheduler = Executors.newSingleThreadScheduledExecutor();
        var h = new MultiRoleHolder(new MultiCallback(0, new core.ScheduleOwner(scheduler), null, false));
        long delay = ((ScheduledFuture<?>) h.first).getDelay(TimeUnit.MILLISECONDS);
        // The timeout is scheduled 2000 ms out. Some time passes before getDelay is read, so the
        // test accepts anything above 1000 and up to 2000.
        assertTrue(delay > 1000 && delay <= 2000);
        // Stops the executor thread so the pending timeout does not outlive the test.
        scheduler.shutdownNow();
    }

    @Test
    public void extractorOpening() {
        var log = new ArrayList<>();
        class X implements StreamExtractor {
            final Object name;
            X(Object name) { this.name = name; }
            /**
             * Each sniff logs the extractor's name. A Long name throws EOFException, and only a
             * String name accepts the stream.
             */
            public boolean sniff(ExtractInput in) throws IOException {
                log.add(name);
                if (name instanceof Long) throw new EOFException();
                return name instanceof String;
            }
            public Object getUnderlying() { return name; }
            public void initialize(source.SourceOutput out) { log.add(out); }
        }
        source.SourceOutput out = (id, type) -> null;
        var reader = new datasource.DataReader() { };
        // Three runs. A lone extractor is initialised without sniffing. With two candidates, the
        // first is sniffed and rejected, then "m" is accepted and initialised. In the last run, 1
        // rejects and 2L hits EOF.
        for (var xs : List.of(new X[] {new X(0)}, new X[] {new X(1), new X("m")}, new X[] {new X(1), new X(2L)})) {
            var h = new MultiRoleHolder((ExtractorSource) (uri, headers) -> xs, 40);
            try {
                h.openExtractor(reader, Uri.EMPTY, null, 5, 9, out);
                // The second open on the same holder logs nothing in the successful runs, so the
                // extractor already chosen is kept.
                h.openExtractor(reader, Uri.EMPTY, null, 7, 9, out);
            } catch (Exception e) {
                log.add(e.getMessage());
            }
        }
        // When no candidate accepts, the error lists the underlying class names, here Integer and
        // Long.
        assertEquals(List.of(out, 1, "m", out, 1, 2L, "None of the available extractors (Integer, Long) could read the stream."), log);
    }

    @Test
    public void rendererWrappersKeepConfiguredFormat() throws Exception {
        var h = new MultiRoleHolder(java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {
            EncoderSource.class, DecoderSource.class}, (p, m, a) -> m.getName().startsWith("is") ? true : (CodecHandle) m::getName), 41);
        var f = new format.TrackFormat(new format.TrackFormatBuilder());
        var id = android.media.metrics.LogSessionId.LOG_SESSION_ID_NONE;
        h.createRenderer(f, id);
        h.createVideoRenderer(f, id);
        // createVideoRenderer and createTrackRenderer store their result in second; createRenderer
        // and createRendererWithSurface store theirs in third.
        assertEquals(List.of("createVideoRenderer", "createRenderer"), Arrays.asList(h.second, h.third));
        h.createTrackRenderer(f, id);
        h.createRendererWithSurface(f, null, false, id);
        assertEquals(List.of("createTrackRenderer", "createRendererWithSurface"), Arrays.asList(h.second, h.third));
        assertTrue(h.isReady() && h.isLoading());
    }

    @Test
    public void surfaceProcessing() {
        var p = new SurfaceProcessorImpl();
        var crop = new Rect(0, 0, 1920, 1080);
        // The input edge is a 1920x1080 stream with the full frame as crop, rotation 90 and
        // mirroring on.
        var edge = new SurfaceEdgeNode(1, 34, new StreamSpec(new Size(1920, 1080)), new Matrix(), true, crop, 90, -1, false);
        // The requested 720x1280 output matches the crop after a 90-degree turn.
        var config = new output.OutputConfig(1, 34, new Size(720, 1280), crop, 90, true);
        var node = new MultiRoleHolder(p, null, null, 30);
        var out = node.transformSurfaces(new ProcessorInput(edge, List.of(config))).get(config);
        // The processor applies the rotation, so the output carries 0 degrees and keeps mirroring.
        assertTrue(out.rotationDegrees == 0 && out.mirroring);
        shadowOf(p.handler.getLooper()).idle();
        assertEquals(1, p.inputSurfaceCount);
        // Linking the output edge before a surface has been provided fails.
        assertThrows(IllegalStateException.class, () -> node.linkOutputEdge(edge, Map.entry(config, out)));
        out.invalidate();
        out.settableSurface.setSurface(new android.view.Surface(new SurfaceTexture(1)));
        shadowOf(getMainLooper()).idle();
        shadowOf(p.handler.getLooper()).idle();
        // Once a surface is set after invalidation, the processor gains exactly one output surface
        // after both loopers run.
        assertEquals(1, p.outputSurfaces.size());
        node.shutdownProcessor();
        // Shutting the node down closes the outputs it created.
        assertThrows(IllegalStateException.class, out::checkNotClosed);
        int[] invalidated = {0};
        edge.addOnInvalidatedListener(() -> invalidated[0]++);
        node.transformSurfaces(new ProcessorInput(edge, List.of()));
        // An input with no output configs invalidates its edge once.
        assertEquals(1, invalidated[0]);
        var wide = List.of(new output.OutputConfig(1, 34, new Size(1280, 720), crop, 90, false));
        // A config that differs from the accepted one in size and mirroring is rejected.
        assertThrows(IllegalArgumentException.class, () -> node.transformSurfaces(new ProcessorInput(edge, wide)));
    }
}

/*
 * Exercises the kinds of SwitchTask under Robolectric: a cross-process file lock, trigger-URI
 * sending with backoff, encoder setup and release across recorder states, audio buffer handling,
 * flag-filtered copies, reflective extractor loading, provider bundles and EGL helpers. Each test
 * builds a task through a kind number or a constructor form and checks the state it leaves on its
 * collaborators. Helpers build encoders, recordings and a registrar whose send function logs every
 * URI. Work scheduled on the main looper is timed and advanced through its shadow looper.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.*;
import android.os.*;
import android.util.*;
import android.view.Surface;
import async.SettableFuture;
import audio.*;
import common.Flags;
import encoder.*;
import executor.RecorderExecutor;
import extension.ExtensionLoader;
import extractor.Extractor;
import gl.GlException;
import gl.GlHelper;
import java.io.*;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.channels.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import playback.EventInfo;
import provider.Provider;
import recorder.*;
import surface.EncoderBinding;

@RunWith(RobolectricTestRunner.class)
public class SwitchTaskTest {

    @Test
    public void crossProcessLock() {
        Context context = RuntimeEnvironment.getApplication();
        // Kind 18 is expected; secondary holds the FileLock and primary its FileChannel, over
        // generatefid.lock in the files directory.
        SwitchTask lock = SwitchTask.acquireCrossProcessLock(context);
        assertEquals(18, lock.kind);
        assertTrue(((FileLock) lock.secondary).isValid() && new File(context.getFilesDir(), "generatefid.lock").exists());
        // While the lock is held, a second acquire returns null.
        assertNull(SwitchTask.acquireCrossProcessLock(context));
        lock.releaseCrossProcessLock();
        assertFalse(((FileLock) lock.secondary).isValid() || ((FileChannel) lock.primary).isOpen());
        // A second release must not throw, and after release the lock can be taken again.
        lock.releaseCrossProcessLock();
        SwitchTask.acquireCrossProcessLock(context).releaseCrossProcessLock();
    }

    @Test
    public void triggerUris() {
        // Records every URI the registrar's send function receives, in call order.
        List<String> sent = new ArrayList<>();
        AnalyticsRuntime runtime = new AnalyticsRuntime("app");
        TriggerRegistrar registrar = registrar(runtime, sent);
        new SwitchTask(new TriggerUri("u5", 5, 50L), 2, registrar).sendTriggerUris();
        // A queued trigger and a raised backoff make the success path visible: onSuccess is
        // expected to reset backoff to 1 and send next.
        registrar.pendingTriggers().add(new TriggerUri("next", 9, 90L));
        registrar.backoffSeconds = 4;
        new SwitchTask(new TriggerUri("u2", 2, 20L), 2, registrar).onSuccess(null);
        // The stored arrays list u2 before u5, although u5 was handed over first.
        assertArrayEquals(new int[] {2, 5}, runtime.store.triggerUris.value.getIntArray("uriSources"));
        assertArrayEquals(new long[] {20, 50}, runtime.store.triggerUris.value.getLongArray("uriTimestamps"));
        assertTrue(registrar.backoffSeconds == 1 && sent.equals(List.of("next")));

        TriggerUri uri = new TriggerUri("u", 3, 30L);
        SwitchTask task = new SwitchTask(uri, 2, registrar);
        registrar.backoffSeconds = 4;
        // A Background restricted failure is expected to set the restricted flag, reset backoff to
        // 1, leave no retry task and put the URI back at the head of the pending queue.
        task.onFailure(new IllegalStateException("Background restricted"));
        assertTrue(registrar.backgroundRestricted && registrar.backoffSeconds == 1 && registrar.retryTask == null);
        assertSame(uri, registrar.pendingTriggers().poll());
        registrar.pendingTriggers().add(new TriggerUri("other", 4, 40L));
        // A plain SecurityException stores u (source 3, time 30) among the saved triggers and
        // sends the next pending one, other.
        task.onFailure(new SecurityException("denied"));
        assertArrayEquals(new int[] {2, 3, 5}, runtime.store.triggerUris.value.getIntArray("uriSources"));
        assertEquals(List.of("next", "other"), sent);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Each READ_DEVICE_CONFIG failure schedules a retry on the main looper, measured as next
        // run time minus now; the delay doubles on each repeat: 1000, 2000, 4000, 8000 ms.
        for (long delay : new long[] {1000, 2000, 4000, 8000}) {
            task.onFailure(new SecurityException("needs READ_DEVICE_CONFIG"));
            assertEquals(delay, looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        }
        DelayedTask retry = registrar.retryTask;
        // A SecurityException with no message resets backoff to 1 but keeps the retry already
        // scheduled.
        task.onFailure(new SecurityException((String) null));
        assertTrue(registrar.backoffSeconds == 1 && retry == registrar.retryTask);
        // Eight seconds covers the largest delay, so the scheduled retry runs and sends u.
        looper.idleFor(Duration.ofSeconds(8));
        assertEquals(List.of("next", "other", "u"), sent);
        // With error classification off, a Background message is not treated as a restriction, and
        // backoff only doubles from 1 to 2.
        ConfigFlags.CLASSIFY_TRIGGER_ERRORS.value = false;
        task.onFailure(new IllegalStateException("Background"));
        // Restored before the assertion, so a failing check cannot leave the shared static flag
        // off for other tests.
        ConfigFlags.CLASSIFY_TRIGGER_ERRORS.value = true;
        assertTrue(!registrar.backgroundRestricted && registrar.backoffSeconds == 2);
    }

    private static TriggerRegistrar registrar(AnalyticsRuntime runtime, List<String> sent) {
        // The returned SettableFuture is never completed here, so no send settles by itself.
        return new TriggerRegistrar(runtime, new Handler(Looper.getMainLooper()), uri -> {
            sent.add(uri);
            return new SettableFuture();
        });
    }

    /**
     * Shared so that tests can check by identity that the recorder took this surface.
     */
    private static final Surface SURFACE = new Surface(new SurfaceTexture(0));

    private static Encoder encoder() {
        // The name and mime give the expected encoderInfo string, c2.enc (video/avc).
        return new Encoder(new EncoderDetails("c2.enc", "video/avc"), MediaFormat.createVideoFormat("video/avc", 2, 2));
    }

    private static Recording recording(boolean persistent, List<Object> events) {
        // Callbacks run inline and every event is appended to the given list.
        return new Recording(new RecordingOptions(Runnable::run, events::add), persistent);
    }

    private static Encoder configure(VideoRecorder recorder, RecorderState state) {
        Encoder encoder = encoder();
        // The encoder is cleared and the state set before each setup, so every case starts from
        // the same recorder fields.
        recorder.encoder = null;
        recorder.state = state;
        // Input type 4 feeds the encoder through the shared surface; the factory hands back the
        // encoder returned to the caller.
        new EncoderSetup(recorder, 0, () -> encoder).configure(new EncoderBinding(4, SURFACE));
        return encoder;
    }

    @Test
    public void encoderSetupByState() {
        VideoRecorder recorder = new VideoRecorder(new RecorderExecutor(Runnable::run));
        // CONFIGURING: the recorder takes the encoder and surface, records its info and moves to
        // IDLING.
        Encoder encoder = configure(recorder, RecorderState.CONFIGURING);
        assertTrue(encoder == recorder.encoder && SURFACE == recorder.encoderSurface);
        assertEquals("c2.enc (video/avc)", recorder.encoderInfo.value);
        assertEquals(RecorderState.IDLING, recorder.state);
        List<Object> events = new ArrayList<>();
        Recording pending = recorder.pendingRecording = recording(true, events);
        // PENDING_PAUSED with a pending persistent recording: that recording becomes current, the
        // encoder is started then paused, and the state is PAUSED.
        encoder = configure(recorder, RecorderState.PENDING_PAUSED);
        assertTrue(pending == recorder.currentRecording && encoder.started && encoder.paused);
        assertEquals(RecorderState.PAUSED, recorder.state);
        recorder.currentRecording = recording(true, events);
        // PAUSED with a pending status: the encoder is started and paused, the pending status is
        // cleared, and the first event is a StatusEvent carrying PAUSED.
        recorder.statusPending = true;
        encoder = configure(recorder, RecorderState.PAUSED);
        assertTrue(encoder.started && encoder.paused && !recorder.statusPending);
        assertEquals(RecorderState.PAUSED, ((StatusEvent) events.get(0)).status.state);
        recorder.activeRecording = recorder.currentRecording = null;
        recorder.pendingRecording = pending = recording(true, events);
        // PENDING_RECORDING with source state 3: the pending recording is finalized with code 4
        // and the recorder returns to IDLING.
        recorder.sourceState = 3;
        configure(recorder, RecorderState.PENDING_RECORDING);
        assertTrue(pending.finalizeCode == 4 && recorder.state == RecorderState.IDLING);
        // In ERROR the new encoder is not started.
        assertFalse(configure(recorder, RecorderState.ERROR).started);
        // A kind 8 task run directly with a setup that has no factory; onSuccess is expected to
        // throw in the state left by ERROR, and again in RECORDING with a non-persistent recording
        // and no encoder.
        SwitchTask direct = new SwitchTask(recorder.encoderBinding, 8, new EncoderSetup(recorder, 0, null));
        assertThrows(IllegalStateException.class, () -> direct.onSuccess(encoder()));
        recorder.encoder = null;
        recorder.state = RecorderState.RECORDING;
        recorder.currentRecording = recording(false, events);
        assertThrows(IllegalStateException.class, () -> direct.onSuccess(encoder()));
    }

    @Test
    public void encoderRelease() {
        VideoRecorder recorder = new VideoRecorder(new RecorderExecutor(Runnable::run));
        Encoder encoder = configure(recorder, RecorderState.CONFIGURING);
        EncoderBinding binding = recorder.encoderBinding;
        // With an unfinished release future, completing the binding's future with the encoder
        // releases it, records the binding as released and clears the surface and encoder, keeping
        // CONFIGURING.
        recorder.encoderReleaseFuture = new CompletableFuture<>();
        ((SettableFuture) binding.future).complete(encoder);
        assertTrue(encoder.released && binding == recorder.releasedBinding);
        assertTrue(recorder.encoderSurface == null && recorder.encoder == null && recorder.state == RecorderState.CONFIGURING);
        Encoder kept = configure(recorder, RecorderState.CONFIGURING);
        // With the release future already done, completing the new binding's future leaves the
        // encoder unreleased but still records the binding.
        recorder.encoderReleaseFuture = CompletableFuture.completedFuture(null);
        ((SettableFuture) recorder.encoderBinding.future).complete(kept);
        assertTrue(!kept.released && recorder.encoderBinding == recorder.releasedBinding);
    }

    @Test
    public void encoderSetupFailure() throws Exception {
        VideoRecorder recorder = new VideoRecorder(new RecorderExecutor(Runnable::run));
        Encoder encoder = encoder();
        int[] calls = {0};
        // The factory throws IOException on its first call only, so the first configure fails and
        // a retry must succeed.
        EncoderSetup setup = new EncoderSetup(recorder, 1, () -> {
            if (calls[0]++ == 0) {
                throw new IOException("busy");
            }
            return encoder;
        });
        setup.configure(new EncoderBinding(1, null));
        // One failed attempt is counted; waiting up to 5 seconds on retryFuture lets the retry
        // finish and install the encoder.
        assertEquals(1, setup.attempts);
        setup.retryFuture.get(5, TimeUnit.SECONDS);
        assertSame(encoder, recorder.encoder);
        Recording pending = recorder.pendingRecording = recording(true, new ArrayList<>());
        recorder.state = RecorderState.PENDING_RECORDING;
        SwitchTask task = new SwitchTask(recorder.encoderBinding, 8, setup);
        // A kind 8 failure in PENDING_RECORDING is expected to move to ERROR, reset streamId to
        // -1, finalize the pending recording with code 7 and clear it.
        task.onFailure(new IOException("gone"));
        assertEquals(RecorderState.ERROR, recorder.state);
        assertTrue(recorder.streamId == -1 && pending.finalizeCode == 7 && recorder.pendingRecording == null);
        recorder.state = RecorderState.RECORDING;
        // In RECORDING the same failure is expected to raise an AssertionError.
        assertThrows(AssertionError.class, () -> task.onFailure(new IOException("late")));
    }

    @Test
    public void audioBuffers() {
        int[] requests = {0};
        int[] starts = {0};
        long[] time = {0};
        // Counts buffer requests; each returns a future that stays uncompleted.
        BufferSource source = () -> {
            requests[0]++;
            return new SettableFuture();
        };
        AudioCapture capture = new AudioCapture();
        capture.bufferSource = source;
        capture.started = true;
        capture.executor = Runnable::run;
        List<Runnable> handed = new ArrayList<>();
        // Callbacks are collected instead of run, so their kinds can be inspected.
        capture.callbackExecutor = handed::add;
        capture.callback = new SwitchTask(0);
        // The first start throws; each read fills up to 8 bytes with -16384 samples and adds
        // 1,500,000 to the time, which the buffer gets as 1500 us.
        capture.stream = new AudioStream(null) {
            @Override
            public void start() throws AudioStreamException {
                if (starts[0]++ == 0) {
                    throw new AudioStreamException("busy", null);
                }
            }

            @Override
            public ReadResult read(ByteBuffer buffer) {
                int size = Math.min(buffer.remaining(), 8);
                for (int i = 0; i < size; i += 2) {
                    buffer.putShort(buffer.position() + i, (short) -16384);
                }
                time[0] += 1_500_000;
                return new ReadResult(size, time[0]);
            }
        };
        SwitchTask task = new SwitchTask(source, 7, capture);
        InputBuffer buffer = new InputBuffer(16);
        // Offset 8 lies past the 8 bytes read, so once the limit is 8 this Short.MAX_VALUE cannot
        // count towards the amplitude.
        buffer.data.putShort(8, Short.MAX_VALUE);
        task.onSuccess(buffer);
        assertTrue(buffer.submitted && buffer.data.limit() == 8 && buffer.presentationTimeUs == 1500);
        // Expected as the peak magnitude over the full scale: 16384 / 32767, about 0.5.
        assertEquals(16384 / 32767.0, capture.amplitude, 1e-9);
        // One kind 20 callback is handed on and one new buffer is requested.
        assertTrue(((TaskRunnable) handed.get(0)).kind == 20 && requests[0] == 1);
        // Handing in the already submitted buffer again is expected to throw.
        assertThrows(IllegalStateException.class, () -> task.onSuccess(buffer));
        capture.muted = true;
        InputBuffer muted = new InputBuffer(8);
        task.onSuccess(muted);
        // Muted: the 8 read bytes are zeroed and the amplitude reads 0.
        assertTrue(muted.data.getLong(0) == 0 && capture.amplitude == 0);
        InputBuffer empty = new InputBuffer(0), stale = new InputBuffer(8), stopped = new InputBuffer(8);
        task.onSuccess(empty);
        // An empty buffer, a task whose source returns null, and a stopped capture are each
        // expected to close the buffer without submitting it.
        new SwitchTask((BufferSource) () -> null, 7, capture).onSuccess(stale);
        capture.started = false;
        task.onSuccess(stopped);
        assertTrue(empty.closed.get() && stale.closed.get() && stopped.closed.get() && !empty.submitted);
        // The request count is expected to be 3 by here.
        assertEquals(3, requests[0]);
        capture.started = true;
        capture.retrying = true;
        capture.retryStartNs = System.nanoTime();
        // While retrying, a restart waits for the interval; with one hour it is not yet due, so
        // start is never called.
        capture.retryIntervalNs = TimeUnit.HOURS.toNanos(1);
        task.onSuccess(new InputBuffer(8));
        assertEquals(0, starts[0]);
        capture.retryIntervalNs = 0;
        // With a zero interval the first restart hits the busy start and retrying goes on; the
        // next start succeeds, ending retrying with the silent stream stopped.
        task.onSuccess(new InputBuffer(8));
        assertTrue(capture.retrying);
        task.onSuccess(new InputBuffer(8));
        assertTrue(!capture.retrying && starts[0] == 2 && !capture.silentStream.started);
        handed.clear();
        // The two failures together are expected to hand on a single callback, of kind 17.
        task.onFailure(new IllegalStateException("inactive"));
        task.onFailure(new IOException("broken"));
        assertEquals(17, ((TaskRunnable) handed.get(0)).kind);
        assertEquals(1, handed.size());
    }

    @Test
    public void flags() {
        SparseBooleanArray flags = new SparseBooleanArray();
        flags.put(3, true);
        flags.put(1, false);
        EventInfo first = new EventInfo();
        SparseArray<Object> values = new SparseArray<>();
        values.put(3, new EventInfo());
        values.put(1, first);
        values.put(7, new EventInfo());
        // Only keys 3 and 1 are in the flags, so the copy keeps those two entries as the same
        // objects in key order, with key 1 first, and drops key 7.
        SwitchTask task = new SwitchTask(new Flags(flags), values);
        SparseArray<?> copied = (SparseArray<?>) task.secondary;
        assertTrue(copied.size() == 2 && first == copied.valueAt(0) && values.get(3) == copied.get(3));
        // isFlagSet follows the stored value: 3 is true, 1 is false, 7 is absent.
        assertTrue(task.isFlagSet(3) && !task.isFlagSet(1) && !task.isFlagSet(7));
        values.remove(1);
        // Every flag key needs a value; with key 1 removed, the constructor throws
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new SwitchTask(new Flags(flags), values));
    }

    /**
     * A public extractor with a one-String constructor, so the loader can build it by reflection.
     */
    public static final class Ext implements Extractor {
        final String name;

        public Ext(String name) {
            this.name = name;
        }
    }

    @Test
    public void extensionExtractor() {
        // The String argument reaches Ext's constructor; an Integer argument gives
        // IllegalStateException.
        SwitchTask task = new SwitchTask(new ExtensionLoader(Ext.class.getName(), String.class));
        assertEquals("x", ((Ext) task.createExtractor("x")).name);
        assertThrows(IllegalStateException.class, () -> task.createExtractor(5));
        // Ext has no Integer constructor, so creation fails with a RuntimeException.
        SwitchTask noSuchConstructor = new SwitchTask(new ExtensionLoader(Ext.class.getName(), Integer.class));
        assertThrows(RuntimeException.class, () -> noSuchConstructor.createExtractor(5));
        int[] loads = {0};
        // A missing class yields null, and the lookup runs only once: the second call loads
        // nothing more.
        SwitchTask missing = new SwitchTask(new ExtensionLoader("no.such.Extractor") {
            @Override
            public Constructor<?> loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
                loads[0]++;
                return super.loadConstructor();
            }
        });
        assertNull(missing.createExtractor());
        assertTrue(missing.createExtractor() == null && loads[0] == 1);
    }

    @Test
    public void getAndClear() {
        ServiceConfig config = new ServiceConfig();
        Provider other = () -> "other";
        int[] calls = {0};
        // Each get calls the provider again and builds a new bundle with its own cache, the
        // provided config, the second provider and a registry of size 16.
        SwitchTask task = new SwitchTask((Provider) () -> {
            calls[0]++;
            return config;
        }, 0, other);
        ServiceBundle first = (ServiceBundle) task.get();
        ServiceBundle second = (ServiceBundle) task.get();
        assertTrue(first.cache != second.cache && config == first.config && other == first.provider);
        assertTrue(first.registry.size == 16 && calls[0] == 2);
        // clear drops both held references.
        task.clear();
        assertTrue(task.primary == null && task.secondary == null);
    }

    @Test
    public void gl() throws Exception {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        // Kind 14 caches the EGL context: a second request with another version and HDR attributes
        // returns the same one, and the owner in primary holds one entry.
        SwitchTask cached = new SwitchTask(14);
        EGLContext context = cached.createEglContext(display, 2, GlHelper.CONFIG_ATTRIBUTES_SDR);
        assertSame(context, cached.createEglContext(display, 3, GlHelper.CONFIG_ATTRIBUTES_HDR));
        assertEquals(1, ((List<?>) ((SwitchTask) cached.primary).secondary).size());
        Object window = new SurfaceTexture(0);
        // Transfer 3, and 6 with the flag set, give surfaces; 6 without it and 7 throw
        // GlException; 5 is rejected as unsupported.
        assertNotNull(cached.createEglSurface(display, window, 3, false));
        assertNotNull(cached.createEglSurface(display, window, 6, true));
        assertThrows(GlException.class, () -> cached.createEglSurface(display, window, 6, false));
        assertThrows(GlException.class, () -> cached.createEglSurface(display, window, 7, false));
        assertEquals("Unsupported color transfer: 5",
                assertThrows(IllegalArgumentException.class, () -> cached.createEglSurface(display, window, 5, false)).getMessage());
        // The framebuffer keeps the given texture id 9 and gets a positive framebuffer id.
        common.FramebufferInfo framebuffer = cached.createFramebuffer(9, 4, 2);
        assertTrue(framebuffer.texId == 9 && framebuffer.fboId > 0);
        assertNotNull(cached.makeSurfaceCurrent(context, display));
        SwitchTask owner = (SwitchTask) cached.primary;
        // The owner does not reuse: a second context made through it adds a second entry.
        owner.createEglContext(display, 3, GlHelper.CONFIG_ATTRIBUTES_HDR);
        assertEquals(2, ((List<?>) owner.secondary).size());
        // Destroys the contexts made through both tasks on the display.
        owner.destroyContexts(display);
        cached.destroyContexts(display);
    }
}

/*
 * SwitchRunnable wraps a target and an integer kind, and run() uses the kind to choose which
 * action to perform on that target. Each test sets fields on a target object, runs it through the
 * helper, and checks the changed fields or the entries added to the shared log. Kinds are run one
 * at a time on the test thread, so each assertion sees the full effect of the runs before it. The
 * final test groups the kinds that just forward one call to their target.
 */
package app.holder;

import static org.junit.Assert.*;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import com.google.firebase.messaging.MetadataRepo;
import com.google.firebase.messaging.c0_2;
import com.google.firebase.messaging.IntentRequest;
import com.mr.flutter.plugin.filepicker.MethodResultWrapper;
import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewsController;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import media.Decoder;
import media.MediaEntry;
import media.PipelineException;
import media.SequencePlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class SwitchRunnableTest {
    private final List<Object> log = new ArrayList<>();

    private static void run(Object target, int kind) {
        // Runs synchronously on the test thread, so effects can be checked immediately.
        new SwitchRunnable(target, kind).run();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void sessionExpiresAfterFiveIdleMinutes() {
        var monitor = new SessionMonitor();
        monitor.session = new SessionMonitor.Session();
        var state = new SessionState();
        monitor.session.state = state;
        // One millisecond under five minutes leaves the session alive.
        monitor.idleMillis = 299_999;
        run(monitor, 0);
        assertFalse(state.expired);
        monitor.idleMillis = 300_000;
        run(monitor, 0);
        assertTrue(state.expired);
        // Expiring also resets the idle time to zero.
        assertEquals(0, monitor.idleMillis);
    }

    @Test
    public void processPausesThenStops() {
        var owner = new ProcessLifecycleOwner();
        owner.x.observers.add(log::add);
        owner.t = 1;
        run(owner, 1);
        owner.t = 0;
        owner.s = 1;
        run(owner, 1);
        // Only the second run, with t at 0 and s at 1, dispatches an event; v is still false after
        // it.
        assertEquals(List.of(Lifecycle.Event.ON_PAUSE), log);
        assertFalse(owner.v);
        owner.t = 1;
        owner.s = 0;
        run(owner, 1);
        // The third run adds ON_STOP and sets v.
        assertEquals(List.of(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), log);
        assertTrue(owner.v);
    }

    @Test
    public void queueIsSavedWithTrailingSeparators() {
        SharedPreferences prefs = app().getSharedPreferences("queue", 0);
        var queue = new c0_2();
        queue.s = prefs;
        queue.t = "key";
        queue.u = ",";
        queue.v = new ArrayDeque<>(List.of("a", "b"));
        run(queue, 2);
        // Every element, including the last, is followed by the separator.
        assertEquals("a,b,", prefs.getString("key", null));
    }

    @Test
    public void slowIntentIsLoggedAndFinished() {
        var task = new IntentRequest(new Intent("act"));
        run(task, 3);
        // The intent's pending result is completed with null.
        assertNull(task.b.getNow("unfinished"));
        // A warning naming the intent action is logged under the FirebaseMessaging tag.
        assertEquals("Service took too long to process intent: act finishing.",
                ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
    }

    @Test
    public void deferredActionRunsOnce() {
        var action = new ui.DeferredAction();
        action.pending = () -> log.add("ran");
        run(action, 5);
        run(action, 5);
        // The second run finds nothing left to run.
        assertEquals(List.of("ran"), log);
    }

    @Test
    public void jobTrackerIsStopped() {
        var runner = new jobs.JobRunner();
        var holder = new controller.ValueHolder();
        runner.holder = holder;
        // With no job in the holder, the run does nothing.
        run(runner, 9);
        var job = new jobs.Job();
        job.tracker = () -> log.add("stop");
        holder.value = job;
        run(runner, 9);
        assertEquals(List.of("stop"), log);
    }

    @Test
    public void deviceShutsDownIn4And5AndRestartsIn10() {
        var device = new controller.Device() {
            public void restart() { log.add("restart " + state); }
            public void shutDown(boolean force) { log.add("shutDown " + state + " " + force); }
        };
        var stateCheck = new controller.StateCheck();
        var retryCheck = new controller.RetryCheck();
        stateCheck.device = retryCheck.device = device;
        for (int state : new int[]{3, 4, 5, 10}) {
            device.state = state;
            run(stateCheck, 11);
            run(retryCheck, 12);
        }
        // Across both runnables, state 3 causes nothing, states 4 and 5 each trigger one
        // non-forced shutdown, and state 10 triggers one restart.
        assertEquals(List.of("shutDown 4 false", "shutDown 5 false", "restart 10"), log);
    }

    private emoji.FontMetadataLoader loader(Uri uri, int resultCode) {
        // The fetcher returns one font entry carrying the given URI and result code.
        return new emoji.FontMetadataLoader(app(), context -> new fonts.FontInfo[]{new fonts.FontInfo(uri, resultCode)},
                new callbacks.LoadCallback() {
                    public void onLoaded(MetadataRepo repo) { log.add(repo); }
                    public void onFailed(Throwable error) { log.add(error.getMessage()); }
                });
    }

    @Test
    public void emojiFontMetadataIsLoadedOrFailureReported() throws Exception {
        // An OpenType file with one "meta" table (at 28, 32 bytes) whose "Emji" data is the int 42.
        ByteBuffer bytes = ByteBuffer.allocate(60).putShort(4, (short) 1).putInt(12, 0x6D657461).putInt(20, 28)
                .putInt(24, 32).putInt(40, 1).putInt(44, 0x456D6A69).putInt(48, 28).putInt(52, 4).putInt(56, 42);
        var file = new File(app().getCacheDir(), "emoji.ttf");
        Files.write(file.toPath(), bytes.array());
        Uri font = Uri.fromFile(file);
        var loaded = loader(font, 0);
        run(loaded, 14);
        MetadataRepo repo = (MetadataRepo) log.get(0);
        assertNotNull(repo.typeface);
        assertEquals(42, ((ByteBuffer) repo.metadata).getInt(0));
        // After reporting, the loader clears its callback.
        assertNull(loaded.callback);
        var failed = loader(font, 2);
        run(failed, 14);
        assertNull(failed.callback);
        // A font file that does not exist is reported as "Unable to open file.".
        run(loader(Uri.fromFile(new File(file.getParent(), "missing.ttf")), 0), 14);
        run(new emoji.FontMetadataLoader(app(), context -> { log.add("fetched"); return null; }, null), 14);
        // "fetched" never appears, so with a null callback the fetcher is not called.
        assertEquals(List.of(repo, "fetchFonts result is not OK. (2)", "Unable to open file."), log);
        // Every trace section opened while loading is closed again.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void pendingCountCompletesAtZeroAndFailsBelow() {
        var counter = new pipeline.PendingCounter();
        counter.pending = 2;
        run(counter, 15);
        assertFalse(counter.done.isDone());
        run(counter, 15);
        assertTrue(counter.done.isDone());
        run(counter, 15);
        // A third decrement takes the count to -1 and records an IllegalStateException.
        assertEquals(-1, counter.pending);
        assertTrue(counter.error instanceof IllegalStateException);
        counter.released = true;
        run(counter, 15);
        // Once released, further runs leave the count unchanged.
        assertEquals(-1, counter.pending);
    }

    @Test
    public void oneBlackFrameIsQueued() {
        var player = new SequencePlayer();
        run(player, 16);
        Bitmap frame = player.frames.poll();
        // The frame is a single pixel.
        assertEquals(1, frame.getWidth() * frame.getHeight());
        assertEquals(Color.BLACK, frame.getPixel(0, 0));
    }

    private Decoder decoder(Object name) {
        return new Decoder() {
            public void start() { log.add("start " + name); }
            public void release() { log.add("release " + name); }
        };
    }

    @Test
    public void advanceLoopsOverItemsAndReportsErrors() {
        var player = new SequencePlayer();
        var first = new MediaEntry();
        var second = new MediaEntry();
        player.items = new collections.ItemList(first, second);
        player.itemDurationUs = 2_000_000;
        player.decoderOptions = "options";
        player.decoder = decoder(0);
        player.inputEnded = true;
        player.decoderFactory = (entry, looper, owner, options) -> {
            // The factory receives the current thread's looper, the player itself and the
            // configured options.
            assertTrue(looper == Looper.myLooper() && owner == player && options == "options");
            return decoder(entry == first ? 1 : 2);
        };
        var advancer = new media.ItemAdvancer();
        advancer.player = player;
        run(advancer, 18);
        run(advancer, 18);
        // Two runs each add one item duration: 2 * 2,000,000 = 4,000,000.
        assertEquals(4_000_000, advancer.elapsedUs);
        assertEquals(1, player.loopCount);
        assertFalse(player.inputEnded);
        // The first run releases decoder 0 and moves to the second item. The next run wraps to the
        // first item, counting one loop and clearing inputEnded.
        assertEquals(List.of("release 0", "start 2", "release 2", "start 1"), log);
        player.decoderFactory = (entry, looper, owner, options) -> {
            throw new IllegalStateException();
        };
        run(advancer, 18);
        // A factory failure is stored on the player with error code 1000.
        assertEquals(1000, player.error.errorCode);
        player.released = true;
        run(advancer, 18);
        // The failing run and the run after release together add only one more item duration,
        // giving 6,000,000.
        assertEquals(6_000_000, advancer.elapsedUs);
    }

    @Test
    public void muxerTimeoutIsReported() {
        var muxer = new media.MuxerWrapper();
        muxer.timeoutMillis = 10_000;
        muxer.listener = log::add;
        var watchdog = new media.MuxerWatchdog();
        watchdog.muxer = muxer;
        run(watchdog, 19);
        PipelineException error = (PipelineException) log.get(0);
        assertEquals("Muxer error", error.getMessage());
        assertEquals(7002, error.errorCode);
        // The cause message quotes the configured 10000 ms timeout.
        assertTrue(error.getCause().getMessage().contains("in the last 10000 milliseconds."));
    }

    @Test
    public void tasksRunUntilABlockerAppears() {
        var scheduler = new scheduling.Scheduler();
        scheduler.pending.add(new queue.QueuedTask(() -> log.add("a")));
        // The assignment stores true, the result of log.add, so this task sets the blocker as it
        // runs.
        scheduler.pending.add(new queue.QueuedTask(() -> scheduler.blocker = log.add("b")));
        scheduler.pending.add(new queue.QueuedTask(() -> log.add("c")));
        run(scheduler, 20);
        run(scheduler, 20);
        assertEquals(List.of("a", "b"), log);
        // Neither run starts "c", so it stays queued.
        assertEquals(1, scheduler.pending.size());
    }

    @Test
    public void streamIsDrainedAndClosed() throws Exception {
        var stream = new ByteArrayInputStream(new byte[10_000]) {
            public void close() { log.add("closed"); }
        };
        run(stream, 24);
        // The stream is read to its end before being closed.
        assertEquals(0, stream.available());
        assertEquals(List.of("closed"), log);
    }

    @Test
    public void workersDrainAfterStopIsRequested() {
        var streamWorker = new stream.StreamWorker();
        var resourceWorker = new resources.ResourceWorker();
        streamWorker.queue.add(() -> log.add(streamWorker.stopRequested));
        resourceWorker.queue.add(() -> log.add(resourceWorker.stopRequested));
        run(streamWorker, 28);
        run(resourceWorker, 26);
        // Each queued task sees stopRequested already true, so the flag is set before the queue is
        // drained.
        assertEquals(List.of(true, true), log);
        assertTrue(streamWorker.stopped && resourceWorker.stopped);
    }

    @Test
    public void everyEntryIsReleased() {
        var entries = new resources.EntryMap();
        entries.put("a", () -> log.add("a"));
        entries.put("b", () -> log.add("b"));
        var owner = new ResourceOwner();
        // With no entries set, the run does nothing.
        run(owner, 27);
        owner.entries = entries;
        run(owner, 27);
        var holder = new c0_2();
        run(holder, 29);
        holder.v = entries;
        // Kind -1 releases every entry in holder.v, as kind 27 did for the owner.
        run(holder, -1);
        assertEquals(List.of("a", "b", "a", "b"), log);
        // Releasing leaves both entries in the map.
        assertEquals(2, entries.size());
    }

    @Test
    public void callThroughsReachTheirTargets() {
        run(new MethodResultWrapper(new MethodChannel.Result() {
            public void notImplemented() { log.add(4); }
            public void success(Object result) { }
            public void error(String code, String message, Object details) { }
        }), 4);
        var dispatcher = new ui.ActionDispatcher();
        dispatcher.queue.add(() -> log.add(6));
        run(dispatcher, 6);
        run((work.WorkItem) () -> log.add(7), 7);
        run(new ConnectivityBroadcastReceiver(app(), log::add), 8);
        run((view.ViewHost) () -> log.add(10), 10);
        run((media.Finisher) () -> log.add(17), 17);
        run((service.ServiceHandle) () -> log.add(23), 23);
        run((resources.Resource) () -> log.add(25), 25);
        var controller = new PlatformViewsController();
        run(controller, 21);
        var future = new concurrent.CancellableFuture();
        run(future, 13);
        run(new media.ReleaseTask(), 22);
        // The connectivity receiver reports the current network as a one-element list. ReleaseTask
        // adds nothing to the log.
        assertEquals(List.of(4, 6, 7, List.of("mobile"), 10, 17, 23, 25), log);
        assertEquals(1, controller.runs);
        assertTrue(future.isCancelled());
    }
}

/*
 * Drives DispatchingRunnable, which takes a receiver, an integer op and a payload, against
 * process, GL, camera, network, player and job objects under Robolectric. run executes one op at
 * once on the test thread, and on runs work on a processor's own executor and waits for it. Each
 * test then checks the receiver's fields, the log output or the registered receivers. Work that
 * must happen on a processor's GL thread goes through on, and an empty task passed to on lets
 * earlier queued work finish before the assertions.
 */
package org.apache.tika.parser.external;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Size;
import android.view.Surface;
import audio.AudioManagerHolder;
import camera.*;
import camera2.*;
import cameracore.*;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.TransformationListener;
import compat.*;
import config.ConfigSnapshot;
import dual.DualInputProcessor;
import events.*;
import format.*;
import futures.ResultCompleter;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import media.VideoDimensions;
import mediautil.*;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import player.*;
import presence.CameraPresenceSource;
import processing.*;
import render.*;
import settings.CameraSettings;
import source.PeriodId;
import state.StateHolder;
import ui.PlayerViewHolder;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchingRunnableTest {

    static void run(Object receiver, int op, Object payload) {
        new DispatchingRunnable(receiver, op, payload).run();
    }

    /**
     * get rethrows a failure from the executor's thread as ExecutionException and stops waiting
     * after 5 seconds instead of hanging the test.
     */
    static void on(Executor executor, Runnable task) throws Exception {
        FutureTask<Object> future = new FutureTask<>(task, null);
        executor.execute(future);
        future.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void processInputAndTotalCount() throws Exception {
        Process cat = new ProcessBuilder("cat").start();
        // Op 0 copies the stream into cat's stdin. readAllBytes only returns once that input is
        // closed, so the echoed three bytes show that op 0 closed it.
        run(cat, 0, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        assertArrayEquals(new byte[] {1, 2, 3}, cat.getInputStream().readAllBytes());

        var reports = new ArrayList<>();
        var counts = new ArrayDeque<>(List.of(new TotalCountResult(1, true), new TotalCountResult(4, false)));
        // Op 1 starts the count and polls until a result no longer has the true flag. Only that
        // final result, 4, is reported after "start".
        run(new AsyncProcessor(reports::add), 1, new TotalCounter() {
            public void startTotalCount() { reports.add("start"); }
            public TotalCountResult getTotalCount() { return counts.poll(); }
        });
        assertEquals(4, ((TotalCountResult) reports.get(1)).totalCount);
        assertEquals(2, reports.size());
    }

    @Test
    public void glProcessor() throws Exception {
        var processor = new GlSurfaceProcessor();
        var request = new PendingRequest();
        run(processor, 2, request);
        assertEquals(List.of(request), processor.pendingRequests);

        Surface surface = new Surface(new SurfaceTexture(1));
        var output = new ProcessorOutput(surface);
        // On the GL thread, op 3 maps the output to its surface and gives the surface to the
        // renderer. requestClose later undoes both and closes the output once the executor has
        // run.
        on(processor.executor, () -> run(processor, 3, output));
        assertSame(surface, processor.outputSurfaces.get(output));
        assertEquals(List.of(surface), processor.renderer.outputSurfaces);
        output.requestClose();
        on(processor.executor, () -> { });
        assertTrue(output.closed && processor.outputSurfaces.isEmpty() && processor.renderer.outputSurfaces.isEmpty());

        var input = new CameraSurfaceRequest(new Size(64, 48), true);
        // Off the GL thread the checks throw after the count rose.
        assertThrows(IllegalStateException.class, () -> run(processor, 4, input));
        assertEquals(1, processor.inputSurfaceCount);
        // On the executor, op 4 raises the count to 2 and attaches a TransformationListener and a
        // valid surface. invalidate lowers the count to 1, releases the surface and clears the
        // listener.
        on(processor.executor, () -> run(processor, 4, input));
        assertEquals(2, processor.inputSurfaceCount);
        assertTrue(input.transformationListener instanceof TransformationListener);
        Surface inputSurface = input.surface;
        assertTrue(inputSurface.isValid());
        input.invalidate();
        on(processor.executor, () -> { });
        assertEquals(1, processor.inputSurfaceCount);
        assertFalse(inputSurface.isValid());
        assertNull(input.transformationListener);

        // Once the GL thread has ended, every task is rejected.
        processor.handler.getLooper().quitSafely();
        processor.handler.getLooper().getThread().join();
        // Rejection is repeated, not just for the first task after the end.
        assertThrows(RejectedExecutionException.class, () -> processor.executor.execute(() -> { }));
        assertThrows(RejectedExecutionException.class, () -> processor.executor.execute(() -> { }));

        // A released processor keeps its GL thread until the camera returns its input surface.
        var released = new SurfaceProcessorImpl();
        var camera = new CameraSurfaceRequest(new Size(64, 48), true);
        var kept = new ProcessorOutput(new Surface(new SurfaceTexture(1)));
        on(released.executor, () -> run(released, 4, camera));
        on(released.executor, () -> run(released, 3, kept));
        released.release();
        on(released.executor, () -> { });
        assertFalse(kept.closed);
        camera.invalidate();
        // The checks after join also show the thread ended within 5 seconds of the surface being
        // returned.
        released.handler.getLooper().getThread().join(5000);
        assertTrue(kept.closed && released.inputSurfaceCount == 0 && !released.handler.getLooper().getThread().isAlive());
    }

    @Test
    public void dualProcessorInputsAndOutputs() throws Exception {
        var processor = new DualInputProcessor();
        var primary = new CameraSurfaceRequest(new Size(64, 48), true);
        var secondary = new CameraSurfaceRequest(new Size(64, 48), false);
        // The request flagged true fills primaryTexture and the one flagged false fills
        // secondaryTexture; each raises inputSurfaceCount.
        on(processor.executor, () -> run(processor, 6, primary));
        assertNotNull(processor.primaryTexture);
        assertNull(processor.secondaryTexture);
        on(processor.executor, () -> run(processor, 6, secondary));
        assertNotNull(processor.secondaryTexture);
        assertEquals(2, processor.inputSurfaceCount);

        var output = new ProcessorOutput(new Surface(new SurfaceTexture(1)));
        on(processor.executor, () -> run(processor, 7, output));
        assertEquals(List.of(output.surface), processor.renderer.outputSurfaces);
        assertSame(output.surface, processor.outputSurfaces.get(output));
    }

    @Test
    public void cameraJobs() {
        ReadySignal signal = new ReadySignal();
        // Op 8 sets AudioManagerHolder.audioManager and opens the signal, so block(0) returns true
        // without waiting.
        run(RuntimeEnvironment.getApplication(), 8, signal);
        assertNotNull(AudioManagerHolder.audioManager);
        assertTrue(signal.block(0));

        var dispatcher = new CaptureResultDispatcher();
        int[] calls = new int[3];
        // A listener that returns true is dropped and one that returns false stays. Each listener
        // is called once and calls[2] is untouched.
        CaptureResultListener waiting = result -> ++calls[1] < 0;
        dispatcher.listeners.addAll(List.of(result -> ++calls[0] > 0, waiting));
        run(dispatcher, 9, null);
        assertArrayEquals(new int[] {1, 1, 0}, calls);
        assertEquals(Set.of(waiting), dispatcher.listeners);

        var controller = new CameraDeviceController() {
            public void updateSessionConfig() { calls[2]++; }
        };
        var infos = controller.useCaseAttachState.attachInfoByName;
        var attached = new UseCaseAttachInfo();
        attached.attached = attached.active = true;
        infos.put("a", attached);
        infos.put("b", new UseCaseAttachInfo());
        // b, neither attached nor active, is removed, while a stays with active cleared. The
        // unknown name still triggers a session update, giving three in all.
        run(controller, 12, "a");
        run(controller, 12, "b");
        run(controller, 12, "unknown");
        assertEquals(Map.of("a", attached), infos);
        assertFalse(attached.active);
        assertEquals(3, calls[2]);

        var holder = new ReprocessWriterHolder();
        holder.active.set(true);
        // Op 15 calls the sink and clears the holder's active flag.
        run((ImageSink) () -> calls[0] = 9, 15, holder);
        assertEquals(9, calls[0]);
        assertFalse(holder.active.get());
    }

    @Test
    public void cameraListRefresh() throws Exception {
        var completer = new ResultCompleter();
        var source = new CameraPresenceSource(new CameraManagerWrapper(null) {
            public String[] getCameraIdList() { return new String[] {"0", "1"}; }
        });
        // Op 14 reads the id list, logs it, stores the result in data and completes the completer
        // with that same object.
        run(source, 14, completer);
        assertEquals("[FetchData] Refreshed camera list: CameraIdentifier[0], CameraIdentifier[1]",
                ShadowLog.getLogsForTag("Camera2PresenceSrc").get(0).msg);
        assertSame(source.data, completer.future.get());

        var failure = new CameraQueryException(null);
        source = new CameraPresenceSource(new CameraManagerWrapper(null) {
            public String[] getCameraIdList() throws CameraQueryException { throw failure; }
        });
        // When the query throws, data is cleared, error wraps the thrown exception, and the
        // completer fails with error as its cause.
        run(source, 14, completer = new ResultCompleter());
        assertNull(source.data);
        assertSame(failure, source.error.getCause());
        assertSame(source.error, assertThrows(ExecutionException.class, completer.future::get).getCause());
    }

    @Test
    public void stateUpdatePostedToLiveLooper() {
        var holder = new StateHolder(new HandlerWrapper(new Handler(Looper.getMainLooper())));
        holder.value = 1;
        // The update applies at once, turning 1 into 2. The foreground copy is posted to the
        // handler and appears only after the main looper idles.
        run(holder, 16, (StateUpdater) value -> (Integer) value + 1);
        assertEquals(2, holder.value);
        assertNull(holder.foregroundValue);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, holder.foregroundValue);
    }

    @Test
    public void networkTypeFromReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        var observer = new NetworkTypeObserver();
        int before = shadowOf(app).getRegisteredReceivers().size();
        // Op 17 registers one receiver, and the broadcast is delivered on the main looper, setting
        // networkType.
        run(observer, 17, app);
        assertEquals(before + 1, shadowOf(app).getRegisteredReceivers().size());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, observer.networkType);

        var connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
        var receiver = new NetworkChangeReceiver(observer, 1);
        // Each row is {network type, subtype, expected networkType}, and a negative type means no
        // active network. For {9, 0, 7}, a type 9 network yields 7.
        int[][] cases = {{1, 0, 2}, {9, 0, 7}, {0, 3, 4}, {0, 20, 9}, {0, 16, 6}, {-1, 0, 1}};
        for (int[] c : cases) {
            connectivity.setActiveNetworkInfo(c[0] < 0 ? null
                    : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, c[0], c[1], true, true));
            run(receiver, 18, app);
            assertEquals(c[2], observer.networkType);
        }
        // The display-info override turns what would be the subtype 13 result into 10.
        shadowOf(app.getSystemService(TelephonyManager.class))
                .setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13, 3));
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 0, 13, true, true));
        run(receiver, 18, app);
        assertEquals(10, observer.networkType);
    }

    @Test
    public void videoEventsToPlayerAndAnalytics() {
        var player = new PlayerImpl();
        var dispatcher = new VideoEventDispatcher(new PlayerComponentListener(player));
        var heard = new ArrayList<>();
        player.listeners.listeners.add((VideoSizeListener) heard::add);
        var size = new VideoDimensions(640, 480);
        // Op 21 stores the size on the player and passes it to the player's size listeners.
        run(dispatcher, 21, size);
        assertSame(size, player.videoSize);
        assertEquals(List.of(size), heard);

        player.analytics.listeners.add(new AnalyticsListener() {
            public void onVideoInputFormatChanged() { heard.add(player.videoFormat); }
            public void onVideoDisabled(AnalyticsEventTime time, DecoderStats stats) { heard.add(time.period); heard.add(stats); }
        });
        var format = new TrackFormat(new TrackFormatBuilder());
        // This constructor delivers the format change. The analytics listener already sees
        // videoFormat as format, and an event time is recorded under key 1017.
        new DispatchingRunnable(dispatcher, format, new DecoderReuseInfo()).run();
        assertSame(format, heard.get(1));
        assertTrue(player.analytics.eventTimes.containsKey(1017));

        PeriodId reading = player.analytics.periodQueue.readingPeriod = new PeriodId();
        var stats = new DecoderStats();
        // Op 23 reports the reading period and the stats to analytics and then clears videoFormat.
        run(dispatcher, 23, stats);
        assertEquals(List.of(reading, stats), heard.subList(2, 4));
        assertNull(player.videoFormat);
    }

    @Test
    public void jobFinishedWithoutReschedule() {
        var service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Op 24 finishes the job without asking for a reschedule.
        run(service, 24, null);
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void callThroughs() {
        var seen = new ArrayList<>();
        Surface surface = new Surface(new SurfaceTexture(1));
        // Op 11 releases the surface, which leaves it invalid.
        run(surface, 11, new SurfaceTexture(2));
        assertFalse(surface.isValid());
        var update = new StateUpdate();
        run((StateObserver) seen::add, 10, update);
        var session = new CaptureSession();
        run((SessionCallbacks) seen::add, 13, session);
        var size = new VideoDimensions(1, 1);
        var view = new PlayerViewHolder();
        var host = new VideoRendererHost();
        host.eventListener = seen::add;
        view.renderer = host;
        // Ops 19 and 20 each forward the size, which is why it appears twice in seen.
        run(view, 19, size);
        run((VideoSizeListener) seen::add, 20, size);
        run((Executor) Runnable::run, 26, (Runnable) () -> seen.add(26));
        var events = new VideoEventSource();
        events.eventListener = seen::add;
        var event = new VideoEvent();
        run(events, 27, event);
        assertEquals(List.of(update, session, size, size, 26, event), seen);
        // Op 25 is only checked to finish without throwing.
        run(new ConfigSnapshot(), 25, new CameraPresenceSource(new CameraSettings()));
    }

    @Test
    public void reconfigureOnlyForCurrentSurface() {
        int[] count = new int[1];
        var controller = new VideoOutputController() {
            public void reconfigure() { count[0]++; }
        };
        controller.currentSurface = new SurfaceHandle();
        // Op 28 reconfigures only when the payload is the controller's current surface, checked
        // here with a different handle and then the same one.
        run(controller, 28, new SurfaceHandle());
        assertEquals(0, count[0]);
        run(controller, 28, controller.currentSurface);
        assertEquals(1, count[0]);
    }

    @Test
    public void otherOpsRemoveObserver() {
        var observer = new VideoStateObserver() { };
        var registry = new ObserverRegistryImpl();
        registry.store.items.add(observer);
        registry.observers.put(observer, null);
        // Op 29 takes the observer out of both the store's items and the observers map.
        run(observer, 29, registry);
        assertTrue(registry.store.items.isEmpty());
        assertTrue(registry.observers.isEmpty());
    }
}

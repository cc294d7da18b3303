/*
 * Packages one deferred action as a Runnable: a fixed opcode picks one of 29 numbered branches or
 * a default branch, and run casts the stored receiver and payload to the types that branch expects
 * and applies it. The branches cover GL surface processors, camera capture and presence handling,
 * network type detection, player video state and analytics, and observer bookkeeping. Nothing is
 * computed when an instance is built; all work happens when run is invoked. The three fields are
 * final, so each instance always takes the same branch, and any opcode outside 0 to 28 reaches the
 * default observer-removal branch.
 */
package org.apache.tika.parser.external;

import events.NetworkChangeReceiver;
import events.VideoEventDispatcher;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioManager;
import android.media.ImageWriter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import callbacks.IndexedCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import cameracore.ObserverRegistry;
import cameracore.ObserverRegistryImpl;
import cameracore.StateObserver;
import cameracore.StateUpdate;
import cameracore.SurfaceHandle;
import cameracore.UseCaseAttachInfo;

import ui.PlayerViewHolder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;

import processing.GlRenderer;
import processing.GlSurfaceProcessor;
import processing.InputSurfaceListener;
import processing.PendingRequest;
import processing.ProcessorOutput;

import collections.ArrayHelpers;
import collections.IterableHelpers;

import dual.DualInputProcessor;
import dual.DualInputSurfaceListener;
import dual.DualRenderer;

import format.TrackFormat;
import media.VideoDimensions;

import gl.GlChecks;

import camera2.CameraDeviceController;
import camera2.CaptureResultDispatcher;
import camera2.CaptureResultListener;
import camera2.CaptureSession;
import camera2.IndexedListenerCall;
import camera2.ReprocessWriterHolder;
import camera2.SessionCallbacks;

import mediautil.DisplayInfoCallbacks;
import mediautil.HandlerWrapper;
import mediautil.IndexedTask;
import mediautil.LibraryInfo;
import mediautil.NetworkTypeObserver;
import mediautil.ReadySignal;

import render.VideoRendererHost;
import render.VideoSizeListener;

import video.VideoEvent;
import video.VideoEventSource;
import video.VideoOutputController;
import video.VideoStateObserver;

import player.DecoderReuseInfo;
import player.DecoderStats;
import player.PlayerComponentListener;
import player.PlayerImpl;
import player.StateUpdater;
import player.VideoSizeEvent;

import camera.CameraIdentifier;
import camera.CameraListException;
import camera.CameraSurfaceRequest;
import camera.ImageSink;
import camera.OutputEvent;

import executors.SerialExecutor;

import function.ValueConsumer;

import audio.AudioManagerHolder;

import compat.CameraManagerWrapper;
import compat.CameraQueryException;

import presence.CameraPresenceSource;

import futures.ResultCompleter;

import state.StateHolder;

import analytics.AnalyticsDispatcher;
import analytics.AnalyticsEventTime;
import analytics.IndexedAnalyticsEvent;

import source.PeriodId;

import config.ConfigSnapshot;

import settings.CameraSettings;

/**
 * Runs one of several deferred actions, selected by {@code opcode}, on a receiver and a payload.
 */
public final class DispatchingRunnable implements Runnable {
    /**
     * Selects the branch in run. The typed three-argument constructor fixes it at 22, the general
     * constructor takes it as given, and any value no case matches falls to the default branch.
     */
    public final int opcode;
    /**
     * Object the chosen branch operates on; its runtime type must match the cast used by that
     * branch or run throws ClassCastException.
     */
    public final Object receiver;
    /**
     * Argument for the action, cast per branch like the receiver; for opcode 26 it is the Runnable
     * handed to the executor, and for opcode 5 an AtomicReference whose current value is the
     * consumer.
     */
    public final Object payload;

    /**
     * Typed constructor for the video format branch: run will store the payload as the player's
     * video format and then send analytics event 1017.
     */
    public DispatchingRunnable(VideoEventDispatcher receiver, TrackFormat payload, DecoderReuseInfo reuseInfo) {
        opcode = 22;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int op = opcode;
        // Locals declared before the switch each serve one branch: networkType starts at 3, which
        // is the value left in branch 18 for mobile subtypes 1 and 2, and index is the loop
        // counter of branch 14.
        int networkType = 3;
        int index = 0;
        switch (op) {
            case 0:
                ExternalParser.b((Process) receiver, (InputStream) payload);
                return;
            case 1:
                AsyncProcessor.a((AsyncProcessor) receiver, (TotalCounter) payload);
                return;
            case 2:
                {
                    GlSurfaceProcessor target = (GlSurfaceProcessor) receiver;
                    PendingRequest arg = (PendingRequest) payload;
                    // Only appends the request to the processor's pending list; no renderer or GL
                    // state is touched here.
                    target.pendingRequests.add(arg);
                    return;
                }
            case 3:
                {
                    GlSurfaceProcessor target = (GlSurfaceProcessor) receiver;
                    ProcessorOutput arg = (ProcessorOutput) payload;
                    // The output hands back its Surface through the processor's serial executor,
                    // with a callback built from the processor, selector 2 and this output; the
                    // surface is then registered with the renderer and recorded under that output.
                    Surface surface = arg.getSurface(target.executor, new IndexedCallback(target, 2, arg));
                    target.renderer.registerOutputSurface(surface);
                    target.outputSurfaces.put(arg, surface);
                    return;
                }
            case 4:
                {
                    GlSurfaceProcessor target = (GlSurfaceProcessor) receiver;
                    CameraSurfaceRequest arg = (CameraSurfaceRequest) payload;
                    // The input count is raised before the renderer checks run, so it has already
                    // changed if either check throws.
                    target.inputSurfaceCount++;
                    GlRenderer renderer = target.renderer;
                    // Both checks must pass before the SurfaceTexture is created: the renderer
                    // must be initialized and the call must be on the renderer's GL thread, since
                    // a SurfaceTexture is attached to a GL texture name in the current context.
                    GlChecks.checkInitState((AtomicBoolean) renderer.initialized, true);
                    GlChecks.checkGlThread((Thread) renderer.glThread);
                    int textureName = renderer.textureName;
                    SurfaceTexture texture = new SurfaceTexture(textureName);
                    Size resolution = arg.resolution;
                    // Producer buffers take the requested resolution, e.g. a 1920x1080 request
                    // gives a 1920x1080 default buffer for frames written into the new Surface.
                    texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                    Surface surface = new Surface(texture);
                    SerialExecutor executor = target.executor;
                    // The transformation listener is set and the surface is provided, both on the
                    // processor's serial executor, before frame callbacks are enabled on the
                    // texture.
                    arg.setTransformationListener(executor, new com.google.firebase.messaging.TransformationListener(target, 9, arg));
                    arg.provideSurface(surface, executor, new InputSurfaceListener(target, arg, texture, surface));
                    // Frame-available callbacks go to the processor itself and are delivered on
                    // its handler's thread.
                    texture.setOnFrameAvailableListener(target, target.handler);
                    return;
                }
            case 5:
                {
                    ProcessorOutput target = (ProcessorOutput) receiver;
                    ((ValueConsumer) ((AtomicReference) payload).get()).accept(new OutputEvent(target));
                    return;
                }
            case 6:
                {
                    DualInputProcessor target = (DualInputProcessor) receiver;
                    CameraSurfaceRequest arg = (CameraSurfaceRequest) payload;
                    target.inputSurfaceCount++;
                    DualRenderer renderer = target.renderer;
                    boolean primary = arg.primary;
                    Size resolution = arg.resolution;
                    GlChecks.checkInitState((AtomicBoolean) renderer.initialized, true);
                    GlChecks.checkGlThread((Thread) renderer.glThread);
                    // The request's primary flag chooses which of the renderer's two texture names
                    // backs the new SurfaceTexture; a later request with the same flag replaces
                    // the texture stored in the matching field.
                    int textureName = primary ? renderer.primaryTextureName : renderer.secondaryTextureName;
                    SurfaceTexture texture = new SurfaceTexture(textureName);
                    texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                    Surface surface = new Surface(texture);
                    arg.provideSurface(surface, target.executor, new DualInputSurfaceListener(target, texture, surface));
                    // Only the secondary texture drives frame callbacks.
                    if (primary) {
                        target.primaryTexture = texture;
                    } else {
                        target.secondaryTexture = texture;
                        texture.setOnFrameAvailableListener(target, target.handler);
                    }
                    return;
                }
            case 7:
                {
                    DualInputProcessor target = (DualInputProcessor) receiver;
                    ProcessorOutput arg = (ProcessorOutput) payload;
                    // Same steps as branch 3 but for the dual-input processor, with callback
                    // selector 3 instead of 2.
                    Surface surface = arg.getSurface(target.executor, new IndexedCallback(target, 3, arg));
                    target.renderer.registerOutputSurface(surface);
                    target.outputSurfaces.put(arg, surface);
                    return;
                }
            case 8:
                {
                    Context target = (Context) receiver;
                    ReadySignal arg = (ReadySignal) payload;
                    // The static holder is assigned before the signal opens, so code gated on that
                    // signal finds the manager already set; "audio" is the platform's audio
                    // service name.
                    AudioManagerHolder.audioManager = (AudioManager) target.getSystemService("audio");
                    arg.open();
                    return;
                }
            case 9:
                {
                    CaptureResultDispatcher target = (CaptureResultDispatcher) receiver;
                    TotalCaptureResult arg = (TotalCaptureResult) payload;
                    // Completed listeners are gathered in a separate set because removing from a
                    // HashSet while iterating it with for-each throws
                    // ConcurrentModificationException. Example: of three listeners, one returning
                    // true leaves two registered.
                    HashSet done = new HashSet<>();
                    HashSet listeners = (HashSet) target.listeners;
                    // Listeners that report completion are removed afterwards.
                    for (CaptureResultListener listener : (HashSet<CaptureResultListener>) listeners) {
                        if (listener.onCaptureResult(arg)) {
                            done.add(listener);
                        }
                    }
                    if (!done.isEmpty()) {
                        listeners.removeAll(done);
                    }
                    return;
                }
            case 10:
                ((StateObserver) receiver).onUpdate((StateUpdate) payload);
                return;
            case 11:
                {
                    Surface target = (Surface) receiver;
                    SurfaceTexture arg = (SurfaceTexture) payload;
                    // Releases the Surface first, then the SurfaceTexture that backs it.
                    target.release();
                    arg.release();
                    return;
                }
            case 12:
                {
                    CameraDeviceController target = (CameraDeviceController) receiver;
                    String arg = (String) payload;
                    // Marks the named use case inactive; its entry survives while it is still
                    // attached and is dropped only when it is neither active nor attached. An
                    // unknown name leaves the map unchanged, yet the session config is refreshed
                    // in every case.
                    target.debugLog("Use case " + arg + " INACTIVE", null);
                    LinkedHashMap attachInfos = (LinkedHashMap) target.useCaseAttachState.attachInfoByName;
                    if (attachInfos.containsKey(arg)) {
                        UseCaseAttachInfo info = (UseCaseAttachInfo) attachInfos.get(arg);
                        info.active = false;
                        if (!info.attached) {
                            attachInfos.remove(arg);
                        }
                    }
                    target.updateSessionConfig();
                    return;
                }
            case 13:
                ((SessionCallbacks) receiver).onSessionEvent((CaptureSession) payload);
                return;
            case 14:
                {
                    CameraPresenceSource target = (CameraPresenceSource) receiver;
                    ResultCompleter arg = (ResultCompleter) payload;
                    try {
                        // Each camera ID becomes its own identifier built from a one-element list,
                        // so a device reporting IDs "0" and "1" yields two identifiers in that
                        // order.
                        String[] cameraIds = ((CameraManagerWrapper) target.delegate).getCameraIdList();
                        int length = cameraIds.length;
                        ArrayList list = new ArrayList<>(length);
                        int count = cameraIds.length;
                        for (; index < count; index++) {
                            String[] single = new String[1];
                            single[0] = cameraIds[index];
                            ArrayList ids = ArrayHelpers.toArrayList(single);
                            list.add(new CameraIdentifier(ids, null));
                        }
                        Log.d("Camera2PresenceSrc",
                                "[FetchData] Refreshed camera list: " + IterableHelpers.joinToString(list, null, null, null, null, 63));
                        // On success the source's data is updated with the list and no error, then
                        // the completer receives the same list.
                        target.updateData(list, null);
                        arg.set(list);
                    } catch (CameraQueryException error) {
                        Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", error);
                        CameraListException exception = new CameraListException(error);
                        target.updateData(null, exception);
                        arg.setException(exception);
                    }
                    return;
                }
            case 15:
                {
                    ImageSink target = (ImageSink) receiver;
                    ReprocessWriterHolder arg = (ReprocessWriterHolder) payload;
                    // Teardown order: the sink is released, the holder's active flag is cleared,
                    // and then the image writer is closed if the holder has one; a null writer is
                    // skipped.
                    target.release();
                    ((AtomicBoolean) arg.active).set(false);
                    ImageWriter writer = (ImageWriter) arg.imageWriter;
                    if (writer != null) {
                        writer.close();
                    }
                    return;
                }
            case 16:
                {
                    StateHolder target = (StateHolder) receiver;
                    // The updater maps the old value to the new one, which is stored before
                    // anything is posted; the posted task carries the new value and selector 1.
                    // When the handler's looper thread is no longer alive the post is skipped, so
                    // the value still changes but no task runs.
                    Object updated = target.value = ((StateUpdater) payload).apply(target.value);
                    IndexedTask task = new IndexedTask(target, updated, 1);
                    HandlerWrapper handler = (HandlerWrapper) target.handler;
                    if (handler.handler.getLooper().getThread().isAlive()) {
                        handler.post(task);
                    }
                    return;
                }
            case 17:
                {
                    NetworkTypeObserver target = (NetworkTypeObserver) receiver;
                    Context arg = (Context) payload;
                    IntentFilter filter = new IntentFilter();
                    // Registers a new receiver, built from the observer and selector 1, for the
                    // platform's connectivity-change broadcast.
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    arg.registerReceiver(new NetworkChangeReceiver(target, 1), filter);
                    return;
                }
            case 18:
                {
                    NetworkChangeReceiver target = (NetworkChangeReceiver) receiver;
                    Context arg = (Context) payload;
                    NetworkTypeObserver observer = (NetworkTypeObserver) target.observer;
                    // "connectivity" is the platform's connectivity service name.
                    ConnectivityManager systemService = (ConnectivityManager) arg.getSystemService("connectivity");
                    // Maps the active network's type and subtype to a network type constant.
                    l1: {
                        l2: {
                            // A null manager or a SecurityException leaves block l2 and lands on
                            // networkType 0; a missing or disconnected active network gives 1.
                            if (systemService != null) {
                                NetworkInfo activeNetworkInfo;
                                try {
                                    activeNetworkInfo = systemService.getActiveNetworkInfo();
                                } catch (SecurityException e) {
                                    break l2;
                                }
                                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                    networkType = 1;
                                    break l1;
                                }
                                // Connection types 0, 4 and 5 fall through to the subtype switch;
                                // type 1 gives 2, type 6 gives 5, type 9 gives 7, and any other
                                // type gives 8.
                                int type = activeNetworkInfo.getType();
                                if (type != 0) {
                                    if (type == 1) {
                                        networkType = 2;
                                        break l1;
                                    }
                                    if (type != 4 && type != 5) {
                                        if (type != 6) {
                                            if (type != 9) {
                                                networkType = 8;
                                                break l1;
                                            }
                                            networkType = 7;
                                            break l1;
                                        }
                                        networkType = 5;
                                        break l1;
                                    }
                                }
                                // Subtypes 1 and 2 keep the initial 3; 3 to 12, 14, 15 and 17 give
                                // 4; 13 gives 5; 18 gives 2; 20 gives 9 on Android Q and later,
                                // while below Q its plain break leaves the switch and ends at 0;
                                // anything else gives 6. Example: type 0 with subtype 13 yields 5.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        break l1;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break l1;
                                    case 13:
                                        networkType = 5;
                                        break l1;
                                    case 18:
                                        networkType = 2;
                                        break l1;
                                    case 20:
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            networkType = 9;
                                            break l1;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break l1;
                                }
                            }
                        }
                        networkType = 0;
                    }
                    // On Android S and later a result of 5 is not reported directly; display info
                    // callbacks are registered for the observer instead. Every other result, e.g.
                    // 2 for a connected type-1 network, goes straight to updateNetworkType.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && networkType == 5) {
                        DisplayInfoCallbacks.register(arg, observer);
                    } else {
                        observer.updateNetworkType(networkType);
                    }
                    return;
                }
            case 19:
                {
                    PlayerViewHolder target = (PlayerViewHolder) receiver;
                    VideoDimensions arg = (VideoDimensions) payload;
                    ((VideoRendererHost) target.renderer).eventListener.onVideoSizeChanged(arg);
                    return;
                }
            case 20:
                ((VideoSizeListener) receiver).onVideoSizeChanged((VideoDimensions) payload);
                return;
            case 21:
                {
                    VideoEventDispatcher target = (VideoEventDispatcher) receiver;
                    VideoDimensions arg = (VideoDimensions) payload;
                    PlayerComponentListener listener = target.listener;
                    String tag = LibraryInfo.tag;
                    PlayerImpl player = listener.player;
                    // The size is stored on the player before notifying, so listeners that read
                    // the player see the new value; event 25 carrying the size then goes to the
                    // player's listeners.
                    player.videoSize = arg;
                    player.listeners.sendEvent(25, new VideoSizeEvent(arg));
                    return;
                }
            case 22:
                {
                    VideoEventDispatcher target = (VideoEventDispatcher) receiver;
                    TrackFormat arg = (TrackFormat) payload;
                    PlayerComponentListener listener = target.listener;
                    String tag = LibraryInfo.tag;
                    PlayerImpl player = listener.player;
                    // The format is recorded first, then analytics event 1017 is stamped with the
                    // analytics dispatcher's current event time.
                    player.videoFormat = arg;
                    AnalyticsDispatcher analytics = player.analytics;
                    analytics.sendEvent(analytics.currentEventTime(), 1017, new IndexedAnalyticsEvent(6));
                    return;
                }
            case 23:
                {
                    VideoEventDispatcher target = (VideoEventDispatcher) receiver;
                    DecoderStats arg;
                    DecoderStats stats = arg = (DecoderStats) payload;
                    // Makes the counters' latest values visible to this thread.
                    synchronized (arg) {}
                    PlayerComponentListener listener = target.listener;
                    String tag = LibraryInfo.tag;
                    PlayerImpl player = listener.player;
                    AnalyticsDispatcher analytics = player.analytics;
                    // The event time is taken for the period queue's reading period rather than
                    // the current time; event 1020 carries the stats, and the stored video format
                    // is cleared only after the event is sent.
                    AnalyticsEventTime eventTime = analytics.eventTimeFor((PeriodId) analytics.periodQueue.readingPeriod);
                    analytics.sendEvent(eventTime, 1020, new IndexedListenerCall(eventTime, 29, stats));
                    player.videoFormat = null;
                    return;
                }
            case 24:
                {
                    JobService target = (JobInfoSchedulerService) receiver;
                    JobParameters arg = (JobParameters) payload;
                    int serviceField = JobInfoSchedulerService.s;
                    // Passing false to jobFinished tells the platform job scheduler not to
                    // reschedule this job.
                    target.jobFinished(arg, false);
                    return;
                }
            case 25:
                {
                    ConfigSnapshot target = (ConfigSnapshot) receiver;
                    CameraPresenceSource arg = (CameraPresenceSource) payload;
                    Set set = new HashSet<>();
                    // A null snapshot is allowed and contributes no entries.
                    if (target != null) {
                        set.addAll(target.entries);
                    }
                    // Throws NullPointerException when the presence source's delegate is null, and
                    // ClassCastException when it is not a CameraSettings.
                    Objects.requireNonNull((CameraSettings) arg.delegate);
                    return;
                }
            case 26:
                ((Executor) receiver).execute((Runnable) payload);
                return;
            case 27:
                {
                    VideoEventSource target = (VideoEventSource) receiver;
                    VideoEvent arg = (VideoEvent) payload;
                    // Hands the event straight to the source's listener on the current thread.
                    target.eventListener.accept(arg);
                    return;
                }
            case 28:
                {
                    VideoOutputController target = (VideoOutputController) receiver;
                    // Only acts if the surface is still the current one.
                    if ((SurfaceHandle) payload == target.currentSurface) {
                        target.reconfigure();
                    }
                    return;
                }
            default:
                {
                    VideoStateObserver target = (VideoStateObserver) receiver;
                    // Any opcode other than 0 to 28 lands here, taking the observer out of both
                    // the registry's item list and its observer collection.
                    ObserverRegistry arg = (ObserverRegistryImpl) payload;
                    ((ArrayList) arg.store.items).remove(target);
                    arg.observers.remove(target);
                    return;
                }
        }
    }

    /**
     * General constructor usable for every branch; the opcode must agree with the runtime types of
     * receiver and payload, because run casts them without checking.
     */
    public DispatchingRunnable(Object receiver, int opcode, Object payload) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.payload = payload;
    }
}

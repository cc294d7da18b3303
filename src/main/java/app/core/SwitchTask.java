/*
 * Bundles many unrelated small behaviours in one class, chosen by the kind field set at
 * construction, with two untyped slots, primary and secondary, whose contents each kind defines.
 * Kind 2 turns trigger-URI registration results into registrar state and retries. Kind 8 handles
 * video encoder setup and moves the recorder's state on the result, and kind 6 handles an encoder
 * that has become releasable. The default callback branches feed captured audio into encoder input
 * buffers. Kinds 13 and 14 create EGL contexts, surfaces and framebuffers, with 14 caching one
 * context made by a wrapped 13. Other constructors set up a cross-process file lock, extension
 * loading, crypto info, flag lookups and a service factory; calling a method on a kind whose slots
 * hold other types fails on a cast or null reference.
 */
package app.core;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import encoder.BufferSource;
import encoder.Encoder;
import encoder.EncoderDetails;
import encoder.EncoderHandle;
import encoder.InputBuffer;

import async.PendingFuture;
import async.ResultCallback;

import logging.TagLogger;

import executor.RecorderExecutor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import text.Texts;

import common.Flags;
import common.FramebufferInfo;

import tasks.CallbackTask;

import gl.GlException;
import gl.GlHelper;

import measurement.AnalyticsRuntime;
import measurement.ConfigFlags;
import measurement.DelayedTask;
import measurement.EventLog;
import measurement.FeatureConfig;
import measurement.PersistedState;
import measurement.ServiceHost;
import measurement.SizedCache;
import measurement.SizedRegistry;
import measurement.TriggerRegistrar;
import measurement.TriggerUri;

import recorder.EncoderSetup;
import recorder.Recording;
import recorder.RecordingOptions;
import recorder.RecordingStatus;
import recorder.RecorderState;
import recorder.StatusEvent;
import recorder.SurfaceListener;
import recorder.TaskRunnable;
import recorder.VideoRecorder;

import extractor.Extractor;

import audio.AudioCapture;
import audio.AudioReader;
import audio.AudioStream;
import audio.AudioStreamException;
import audio.ReadResult;
import audio.SilentStream;

import factory.Factory;
import futures.FutureOps;
import futures.ResultListener;
import checks.Checks;
import scheduling.Schedulers;
import surface.EncoderBinding;
import provider.Provider;
import extension.ExtensionLoader;
import camera.CameraKey;
import quirk.QuirkRegistry;
import playback.EventInfo;

public final class SwitchTask implements Factory, ResultCallback, ResultListener {
    // Selects which behaviour each method of this shared class performs.
    public final int kind;
    /**
     * Holds whatever the current kind needs; each method casts it to the type its kind stored, for
     * example the FileChannel for kind 18 or the wrapped kind-13 instance for kind 14.
     */
    public Object primary;
    /**
     * Second slot, also typed by kind: the FileLock for kind 18, the list of created contexts for
     * kind 13, the cached context for kind 14.
     */
    public Object secondary;

    public SwitchTask(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    // The flag only distinguishes this constructor's argument order from the one above.
    public SwitchTask(int kind, Object secondary, Object primary, boolean unused) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 13 starts with no shared parent context and an empty list that records every context it
     * creates, so destroyContexts can free them. Kind 14 wraps a new kind-13 instance and leaves
     * its cached context null until first use. Kind 15 leaves both slots null, so delegating
     * methods on it throw. Any other kind gets a lock and an insertion-ordered map.
     */
    public SwitchTask(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.primary = EGL14.EGL_NO_CONTEXT;
                this.secondary = new ArrayList<>();
                return;
            case 14:
                this.primary = new SwitchTask(13);
                return;
            case 15:
                return;
            default:
                this.primary = new ReentrantLock();
                this.secondary = new LinkedHashMap<>();
                return;
        }
    }

    /**
     * Acquires a file lock shared with other processes. Returns null upon any failure, ignoring the error.
     */
    public static SwitchTask acquireCrossProcessLock(Context applicationContext) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File lockFile = new File(applicationContext.getFilesDir(), "generatefid.lock");
            // Opens the lock file read-write, creating it if absent; the channel must stay open
            // while the lock is held, so it is stored alongside the lock.
            channel = new RandomAccessFile(lockFile, "rw").getChannel();

            // Blocks until no other process holds the lock on this file; within one JVM a second
            // overlapping lock throws OverlappingFileLockException instead, which lands in the
            // catch below.
            lock = channel.lock();
            // The returned kind-18 instance owns both resources; callers free them with
            // releaseCrossProcessLock on this same object.
            return new SwitchTask(channel, 18, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }

            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Records this task's URI source and timestamp in the persisted map, replacing any earlier
     * timestamp for the same source, then stores the whole map. It runs both after a successful
     * registration and when a URI is dropped, so the URI is treated as handled either way.
     */
    public void sendTriggerUris() {
        AnalyticsRuntime runtime = (AnalyticsRuntime) ((TriggerRegistrar) this.secondary).runtime;
        PersistedState state = runtime.store;
        AnalyticsRuntime.checkInitialized(state);
        SparseArray sources = state.getTriggerUriTimestamps();
        TriggerUri triggerUri = (TriggerUri) this.primary;
        sources.put(triggerUri.source, triggerUri.timestamp);
        PersistedState persistedState = runtime.store;
        AnalyticsRuntime.checkInitialized(persistedState);
        // The SparseArray is flattened into two parallel arrays in its ascending key order,
        // because a Bundle can hold int and long arrays but not a SparseArray; index i of both
        // arrays describes one source.
        int[] sourceIds = new int[sources.size()];
        long[] timestamps = new long[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            sourceIds[i] = sources.keyAt(i);
            timestamps[i] = (Long) sources.valueAt(i);
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sourceIds);
        bundle.putLongArray("uriTimestamps", timestamps);
        persistedState.triggerUris.store(bundle);
    }

    @Override
    public void onFailure(Throwable throwable) {
        int kind = this.kind;
        Recording recording = null;
        switch (kind) {
            case 2: {
                TriggerUri triggerUri = (TriggerUri) this.primary;
                TriggerRegistrar registrar = (TriggerRegistrar) this.secondary;
                // Clearing the registering flag lets registerNext or a later retry start another
                // registration; every branch below leaves it false.
                registrar.checkThread();
                registrar.registering = false;
                AnalyticsRuntime runtime = (AnalyticsRuntime) registrar.runtime;
                FeatureConfig config = runtime.config;
                EventLog log = runtime.log;
                // 1: retriable error, 2: retry with back-off, 3: drop the URI
                int outcome = 2;
                // Without this flag every failure takes the back-off path (outcome 2). With it, a
                // null message also stays on back-off; an IllegalStateException, a
                // garbage-collected message or ServiceUnavailableException counts as retriable;
                // and a SecurityException whose message does not end with READ_DEVICE_CONFIG drops
                // the URI.
                if (config.isEnabled(null, ConfigFlags.CLASSIFY_TRIGGER_ERRORS)) {
                    String message = throwable.getMessage();
                    registrar.backgroundRestricted = false;
                    if (message != null) {
                        if ((throwable instanceof IllegalStateException) || message.contains("garbage collected") || throwable.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                            if (message.contains("Background")) {
                                registrar.backgroundRestricted = true;
                            }
                            outcome = 1;
                        } else if (throwable instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                            outcome = 3;
                        }
                    }
                }
                int index = outcome - 1;
                // Dropping still persists the URI's timestamp via sendTriggerUris, resets the
                // back-off and moves on to the next pending URI.
                if (index == 2) {
                    AnalyticsRuntime.checkActive(log);
                    log.error.logPair("registerTriggerAsync failed. Dropping URI. App ID, Throwable", EventLog.safeArg(runtime.identity().appId()), throwable);
                    sendTriggerUris();
                    registrar.backoffSeconds = 1;
                    registrar.registerNext();
                    return;
                } else if (index == 0) {
                    // A retriable error requeues the URI and resets the back-off without
                    // scheduling anything, so it waits for the next registration pass.
                    AnalyticsRuntime.checkActive(log);
                    log.warn.logPair("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", EventLog.safeArg(runtime.identity().appId()), EventLog.safeArg(throwable.toString()));
                    registrar.backoffSeconds = 1;
                    registrar.pendingTriggers().add(triggerUri);
                    return;
                } else {
                    registrar.pendingTriggers().add(triggerUri);
                    // Back-off doubles after each scheduled retry: with a maximum of 8 the delays
                    // go 1, 2, 4, 8 seconds; the next failure finds 16 above 8, resets to 1 and
                    // returns without scheduling, leaving the URI queued.
                    if (registrar.backoffSeconds > ((Integer) ConfigFlags.MAX_TRIGGER_BACKOFF.get(null)).intValue()) {
                        registrar.backoffSeconds = 1;
                        AnalyticsRuntime.checkActive(log);
                        log.warn.logPair("registerTriggerAsync failed. May try later. App ID, throwable", EventLog.safeArg(runtime.identity().appId()), EventLog.safeArg(throwable.toString()));
                        return;
                    }
                    AnalyticsRuntime.checkActive(log);
                    log.warn.logTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", EventLog.safeArg(runtime.identity().appId()), EventLog.safeArg(String.valueOf(registrar.backoffSeconds)), EventLog.safeArg(throwable.toString()));
                    int delaySeconds = registrar.backoffSeconds;
                    // The delayed task is created once and reused, so repeated failures reschedule
                    // the same task instead of stacking new ones.
                    if (registrar.retryTask == null) {
                        registrar.retryTask = new DelayedTask(registrar, runtime, 1);
                    }
                    registrar.retryTask.schedule(delaySeconds * 1000L);
                    int current = registrar.backoffSeconds;
                    registrar.backoffSeconds = current + current;
                    return;
                }
            }
            case 6:
                TagLogger.debug("Recorder", "Error in ReadyToReleaseFuture: " + throwable);
                return;
            default: {
                // Reached when obtaining an input buffer fails. The check against the capture's
                // current buffer source ignores failures from a source that has since been
                // replaced. IllegalStateException is expected while the source goes inactive and
                // is only logged; any other error goes to the capture's callback on its executor,
                // if both are set.
                AudioCapture capture = (AudioCapture) this.secondary;
                if (capture.bufferSource == ((BufferSource) this.primary)) {
                    TagLogger.debug("AudioSource", "Unable to get input buffer, the BufferProvider could be transitioning to INACTIVE state.");
                    if (!(throwable instanceof IllegalStateException)) {
                        Executor executor = capture.callbackExecutor;
                        SwitchTask callback = capture.callback;
                        if (executor != null && callback != null) {
                            executor.execute(new TaskRunnable(callback, 17, throwable));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 8: {
                TagLogger.warnWithCause("Recorder", "VideoEncoder Setup error: " + throwable, throwable);
                EncoderSetup setup = (EncoderSetup) this.secondary;
                int attempts = setup.attempts;
                // Setup is retried up to maxAttempts, each retry delayed by RETRY_DELAY_MS on the
                // shared scheduler and then dispatched onto the recorder's own executor; the
                // future is kept in setup.retryFuture.
                if (attempts < setup.maxAttempts) {
                    setup.attempts = attempts + 1;
                    CallbackTask retry = new CallbackTask(this, 13);
                    RecorderExecutor executor = setup.recorder.executor;
                    long delay = VideoRecorder.RETRY_DELAY_MS;
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    setup.retryFuture = Schedulers.shared().schedule(new org.apache.tika.parser.external.DispatchingRunnable(executor, 26, retry), delay, timeUnit);
                } else {
                    VideoRecorder recorder = setup.recorder;
                    // Once attempts run out, the recorder moves to ERROR under its lock. From
                    // ordinals 1 and 2 the pending recording is taken out first, then control
                    // falls through to the error transition; ordinals 3 to 7 cannot see a setup
                    // error and assert.
                    synchronized (recorder.lock) {
                        switch (recorder.state.ordinal()) {
                            case 1:
                            case 2:
                                recording = recorder.pendingRecording;
                                recorder.pendingRecording = null;
                                // fall through
                            case 0:
                                recorder.setStreamId(-1);
                                recorder.setState(RecorderState.ERROR);
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                throw new AssertionError("Encountered encoder setup error while in unexpected state " + recorder.state + ": " + throwable);
                            default:
                                break;
                        }
                    }
                    // The taken recording is finalized with code 7 after the lock is released, so
                    // the call runs without holding recorder.lock.
                    if (recording != null) {
                        recorder.finalizeRecording(recording, 7);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        int kind = this.kind;
        switch (kind) {
            case 2: {
                TriggerRegistrar registrar = (TriggerRegistrar) this.secondary;
                registrar.checkThread();
                // On success the URI's timestamp is persisted and the back-off restarts at 1
                // second before the next pending URI is registered.
                sendTriggerUris();
                registrar.registering = false;
                registrar.backoffSeconds = 1;
                EventLog log = ((AnalyticsRuntime) registrar.runtime).log;
                AnalyticsRuntime.checkActive(log);
                log.verbose.logValue(((TriggerUri) this.primary).uri, "Successfully registered trigger URI");
                registrar.registerNext();
                return;
            }
            case 8: {
                EncoderHandle handle = (EncoderHandle) result;
                EncoderSetup setup = (EncoderSetup) this.secondary;
                TagLogger.debug("Recorder", "VideoEncoder is created. " + handle);
                // A null handle leaves the recorder untouched. The two checks require that the
                // binding is still the recorder's current one and that no encoder is installed
                // yet, so a stale or duplicate result fails fast.
                if (handle != null) {
                    Checks.checkState(null, setup.recorder.encoderBinding == ((EncoderBinding) this.primary));
                    Checks.checkState(null, setup.recorder.encoder == null);
                    VideoRecorder recorder = setup.recorder;
                    EncoderBinding binding = (EncoderBinding) this.primary;
                    RecorderExecutor executor = recorder.executor;
                    Encoder encoder = (Encoder) binding.encoder;
                    Objects.requireNonNull(encoder);
                    recorder.encoder = encoder;
                    recorder.encoderInfo.setValue(((EncoderDetails) encoder.details).describe());
                    MediaFormat mediaFormat = recorder.encoder.format;
                    if (mediaFormat.containsKey("bitrate")) {
                        mediaFormat.getInteger("bitrate");
                    }
                    // Only a binding whose input type is 4 supplies a surface; any other type
                    // clears the recorder's encoder surface to null.
                    Surface surface = binding.inputType == 4 ? binding.surface : null;
                    recorder.encoderSurface = surface;
                    recorder.onSurfaceChanged(surface);
                    SurfaceListener listener = new SurfaceListener(recorder);
                    binding.executor = executor;
                    binding.listener = listener;
                    // Registers a kind-6 callback on the binding's future, run on the recorder
                    // executor, so the encoder can be released once that future completes.
                    FutureOps.addCallback(FutureOps.wrap((PendingFuture) binding.future), new SwitchTask(6, recorder, binding, false), executor);
                    VideoRecorder configured = ((EncoderSetup) this.secondary).recorder;
                    Recording startable = null;
                    Recording finalizable = null;
                    boolean startNow = false;
                    boolean paused = false;
                    // The state decides one follow-up, chosen under the lock and run after it.
                    // Ordinal 0 only becomes IDLING. Ordinals 1 and 2 start the pending recording,
                    // or finalize it with code 4 when the source state is 3, unless a recording is
                    // already active. Ordinals 4 and 5 restart the current recording at once.
                    // Ordinals 2 and 5 also request a pause.
                    synchronized (configured.lock) {
                        switch (configured.state.ordinal()) {
                            case 0:
                                configured.setState(RecorderState.IDLING);
                                break;
                            case 2:
                                paused = true;
                                // fall through
                            case 1:
                                if (configured.activeRecording == null) {
                                    if (configured.sourceState == 3) {
                                        finalizable = configured.pendingRecording;
                                        configured.pendingRecording = null;
                                        configured.clearPending();
                                        Set pendingStates = VideoRecorder.PENDING_STATES;
                                    } else {
                                        startable = configured.takePending(configured.state);
                                    }
                                }
                                break;
                            case 3:
                            case 7:
                                throw new AssertionError("Incorrectly invoke onConfigured() in state " + configured.state);
                            case 5:
                                paused = true;
                                // fall through
                            case 4:
                                Checks.checkState("Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording", configured.isNotRecordingTransient());
                                startNow = true;
                                break;
                            case 6:
                                // A stopping recorder may be configured only while it waits for a
                                // new surface; otherwise the call is out of order and asserts.
                                if (!configured.awaitingSurface) {
                                    throw new AssertionError("Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface.");
                                }
                                break;
                            case 8:
                                TagLogger.error("Recorder", "onConfigured() was invoked when the Recorder had encountered error");
                                break;
                            default:
                                break;
                        }
                    }
                    // The current recording is prepared and the encoder started before any pending
                    // status is sent, and a paused state pauses the new encoder straight after
                    // starting it.
                    if (startNow) {
                        configured.prepareRecording(configured.currentRecording, true);
                        configured.encoder.start();
                        if (configured.statusPending) {
                            Recording current = configured.currentRecording;
                            RecordingOptions options = current.options;
                            RecordingStatus status = configured.buildStatus();
                            current.dispatch(new StatusEvent(options, status), true);
                            configured.statusPending = false;
                        }
                        if (paused) {
                            configured.encoder.pause();
                            return;
                        }
                        return;
                    } else if (startable != null) {
                        configured.startRecording(startable, paused);
                        return;
                    } else if (finalizable != null) {
                        configured.finalizeRecording(finalizable, 4);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            case 6: {
                EncoderHandle handle = (EncoderHandle) result;
                VideoRecorder recorder = (VideoRecorder) this.secondary;
                TagLogger.debug("Recorder", "VideoEncoder can be released: " + handle);
                // The encoder itself is released only if the scheduled release future could still
                // be cancelled and the handle is the installed encoder; in either case the binding
                // is recorded as released, the surface is cleared and the recorder restarts.
                if (handle != null) {
                    Future future = recorder.encoderReleaseFuture;
                    if (future != null && future.cancel(false)) {
                        Encoder encoder = recorder.encoder;
                        if (encoder != null && encoder == handle) {
                            VideoRecorder.releaseEncoder(encoder);
                        }
                    }
                    recorder.releasedBinding = (EncoderBinding) this.primary;
                    recorder.onSurfaceChanged(null);
                    recorder.restart(recorder.isNotRecordingTransient());
                    return;
                }
                return;
            }
            default: {
                InputBuffer buffer = (InputBuffer) result;
                AudioCapture capture = (AudioCapture) this.secondary;
                boolean started = capture.started;
                SilentStream silentStream = capture.silentStream;
                AudioStream stream = capture.stream;
                // A buffer that arrives after capture stopped, or for a replaced buffer source, is
                // cancelled at the end instead of filled.
                if (started && capture.bufferSource == ((BufferSource) this.primary)) {
                    // While retrying, silent audio is supplied; once retryIntervalNs has passed
                    // since the last attempt, the real stream is started again. On success the
                    // silent stream is stopped and retrying ends; on failure the timer restarts
                    // for another full interval.
                    if (capture.retrying) {
                        Checks.checkState(null, capture.retryStartNs > 0);
                        if (System.nanoTime() - capture.retryStartNs >= capture.retryIntervalNs) {
                            Checks.checkState(null, capture.retrying);
                            try {
                                stream.start();
                                TagLogger.debug("AudioSource", "Retry start AudioStream succeed");
                                silentStream.stop();
                                silentStream.idle.set(false);
                                capture.retrying = false;
                            } catch (AudioStreamException e) {
                                TagLogger.warnWithCause("AudioSource", "Retry start AudioStream failed", e);
                                capture.retryStartNs = System.nanoTime();
                            }
                        }
                    }
                    AudioReader reader = capture.retrying ? silentStream : stream;
                    // A buffer that is already submitted or cancelled cannot be filled, so it
                    // throws instead of reading.
                    if (!buffer.closed.get()) {
                        ByteBuffer byteBuffer = buffer.data;
                        ReadResult readResult = reader.read(byteBuffer);
                        int size = readResult.size;
                        long timestampNs = readResult.timestampNs;
                        if (size > 0) {
                            // When muted, the bytes just read are overwritten with zeros from a
                            // reusable array that grows only when too short; Java zero-fills a new
                            // array, so its contents are silence. The position is then restored to
                            // where the data starts.
                            if (capture.muted) {
                                byte[] silence = capture.silenceBytes;
                                if (silence == null || silence.length < size) {
                                    capture.silenceBytes = new byte[size];
                                }
                                int position = byteBuffer.position();
                                byteBuffer.put(capture.silenceBytes, 0, size);
                                ((Buffer) byteBuffer).limit(byteBuffer.position()).position(position);
                            }
                            ((Buffer) byteBuffer).limit(byteBuffer.position() + size);
                            Executor executor = capture.callbackExecutor;
                            // Amplitude is computed only when an executor is set and at least 200
                            // timestamp units have passed since the last reading, and only for
                            // audio format 2, read as 16-bit samples.
                            if (!(executor == null || timestampNs - capture.lastAmplitudeNs < 200)) {
                                capture.lastAmplitudeNs = timestampNs;
                                SwitchTask callback = capture.callback;
                                if (capture.audioFormat == 2) {
                                    ShortBuffer samples = byteBuffer.asShortBuffer();
                                    double max = 0.0d;
                                    while (samples.hasRemaining()) {
                                        max = Math.max(max, (double) Math.abs((int) samples.get()));
                                    }
                                    // Peak amplitude is the largest absolute sample divided by
                                    // 32767: a peak sample of -16384 gives about 0.5.
                                    capture.amplitude = max / 32767.0d;
                                    if (callback != null) {
                                        executor.execute(new TaskRunnable(capture, 20, callback));
                                    }
                                }
                            }
                            // Timestamps convert from nanoseconds to microseconds, for example
                            // 1,500,000 ns becomes 1500 µs.
                            buffer.setPresentationTimeUs(TimeUnit.NANOSECONDS.toMicros(timestampNs));
                            buffer.submit();
                        } else {
                            TagLogger.warn("AudioSource", "Unable to read data from AudioStream.");
                            buffer.cancel();
                        }
                        // Whether the read submitted or cancelled the buffer, the next buffer is
                        // requested, which keeps the read loop going.
                        capture.requestNextBuffer();
                        return;
                    }
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
                buffer.cancel();
                return;
            }
        }
    }

    /**
     * Copies the value for each flag key, in flag order. A key with no value throws a
     * NullPointerException at requireNonNull().
     */
    public SwitchTask(Flags flags, SparseArray values) {
        this.kind = 17;
        this.primary = flags;
        SparseBooleanArray flagArray = flags.flags;
        // Sized to the flag count; append is used because the flags are visited in index order.
        SparseArray entries = new SparseArray<>(flagArray.size());
        for (int i = 0; i < flagArray.size(); i++) {
            int key = flags.keyAt(i);
            EventInfo info = (EventInfo) values.get(key);
            Objects.requireNonNull(info);
            entries.append(key, info);
        }
        this.secondary = entries;
    }

    public SwitchTask(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 9;
        this.primary = cryptoInfo;
        // An empty pattern object held for reuse alongside the crypto info.
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public SwitchTask(ServiceHost host) {
        this.kind = 3;
        this.secondary = host;
    }

    public SwitchTask(ExtensionLoader loader) {
        this.kind = 10;
        this.primary = loader;
        // Set once the extension class is found to be missing, so later calls return null without
        // trying to load it again.
        this.secondary = new AtomicBoolean(false);
    }

    public SwitchTask(String cameraId) {
        this.kind = 5;
        this.primary = (ExtraSupportedOutputSizeQuirk) QuirkRegistry.DEVICE.get(ExtraSupportedOutputSizeQuirk.class);
        this.secondary = new CameraKey(cameraId, 3);
    }

    @Override
    public Object get() {
        // Builds a new bundle on every call, with fresh caches of capacity 16. The primary
        // provider is resolved now, and the secondary provider is passed on unresolved.
        SizedCache cache = new SizedCache(16);
        SizedRegistry registry = new SizedRegistry(16);
        Object config = ((Provider) this.primary).get();
        Provider provider = (Provider) this.secondary;
        return new ServiceBundle(cache, registry, ServiceDefaults.INSTANCE, (ServiceConfig) config, provider);
    }

    public Extractor createExtractor(Object... args) {
        Constructor constructor = null;
        // The constructor is not cached: each call reloads it until a ClassNotFoundException marks
        // the extension missing. Any other load failure is wrapped and thrown without setting the
        // flag, so the next call tries again.
        synchronized (((AtomicBoolean) this.secondary)) {
            if (!((AtomicBoolean) this.secondary).get()) {
                try {
                    constructor = ((ExtensionLoader) this.primary).loadConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (Exception e2) {
                    throw new RuntimeException("Error instantiating extension", e2);
                }
            }
        }
        // A null constructor means the extension is absent, and callers get null rather than an
        // exception.
        if (constructor == null) {
            return null;
        }
        try {
            return (Extractor) constructor.newInstance(args);
        } catch (Exception e3) {
            throw new IllegalStateException("Unexpected error creating extractor", e3);
        }
    }

    /**
     * After this, every method that casts a slot fails, so the instance should not be used again.
     */
    public void clear() {
        this.primary = null;
        this.secondary = null;
    }

    /**
     * Reads from the kind-17 flag set; an absent index reads as false.
     */
    public boolean isFlagSet(int i) {
        return ((Flags) this.primary).flags.get(i);
    }

    /**
     * Releases the lock before closing its channel; errors are logged and not rethrown.
     */
    public void releaseCrossProcessLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Kind 13 creates a framebuffer with the given texture as its colour attachment and checks for
     * a GL error after each step, leaving the new framebuffer bound. Other kinds delegate to the
     * wrapped instance.
     */
    public FramebufferInfo createFramebuffer(int texId, int width, int height) {
        switch (this.kind) {
            case 13:
                int[] framebuffers = new int[1];
                GLES20.glGenFramebuffers(1, framebuffers, 0);
                GlHelper.checkGlError();
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
                GlHelper.checkGlError();
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texId, 0);
                GlHelper.checkGlError();
                return new FramebufferInfo(texId, framebuffers[0], width, height);
            default:
                return ((SwitchTask) this.primary).createFramebuffer(texId, width, height);
        }
    }

    public EGLContext createEglContext(EGLDisplay display, int version, int[] attributes) throws GlException {
        switch (this.kind) {
            case 13:
                // Contexts are created with the stored parent context and added to the list so
                // destroyContexts can free all of them.
                EGLContext context = GlHelper.createContext((EGLContext) this.primary, display, version, attributes);
                ((ArrayList) this.secondary).add(context);
                return context;
            default:
                // Kind 14 creates its context once through the wrapped instance; later calls
                // return the cached context even if they pass different display, version or
                // attributes.
                if (((EGLContext) this.secondary) == null) {
                    this.secondary = ((SwitchTask) this.primary).createEglContext(display, version, attributes);
                }
                return (EGLContext) this.secondary;
        }
    }

    public EGLSurface createEglSurface(EGLDisplay display, Object surface, int colorTransfer, boolean skipColorSpace) throws GlException {
        switch (this.kind) {
            case 13:
                int[] surfaceAttributes = GlHelper.SURFACE_ATTRIBUTES_NONE;
                int[] configAttributes;
                // Transfers 3 and 10 use the SDR config. Transfers 6 and 7 use the HDR config and,
                // unless skipColorSpace is set, also need the matching PQ or HLG surface colour
                // space, throwing GlException when it is unsupported. Any other value throws
                // IllegalArgumentException.
                if (colorTransfer == 3 || colorTransfer == 10) {
                    configAttributes = GlHelper.CONFIG_ATTRIBUTES_SDR;
                } else if (colorTransfer == 7 || colorTransfer == 6) {
                    configAttributes = GlHelper.CONFIG_ATTRIBUTES_HDR;
                    if (!skipColorSpace) {
                        if (colorTransfer == 6) {
                            if (GlHelper.isBt2020PqSupported()) {
                                surfaceAttributes = GlHelper.SURFACE_ATTRIBUTES_PQ;
                            } else {
                                throw new GlException("BT.2020 PQ OpenGL output isn't supported.");
                            }
                        } else if (GlHelper.isExtensionSupported("EGL_EXT_gl_colorspace_bt2020_hlg")) {
                            surfaceAttributes = GlHelper.SURFACE_ATTRIBUTES_HLG;
                        } else {
                            throw new GlException("BT.2020 HLG OpenGL output isn't supported.");
                        }
                    }
                } else {
                    throw new IllegalArgumentException(Texts.concat(colorTransfer, "Unsupported color transfer: "));
                }
                EGLSurface windowSurface = EGL14.eglCreateWindowSurface(display, GlHelper.chooseConfig(display, configAttributes), surface, surfaceAttributes, 0);
                GlHelper.checkEglError("Error creating a new EGL surface");
                return windowSurface;
            default:
                return ((SwitchTask) this.primary).createEglSurface(display, surface, colorTransfer, skipColorSpace);
        }
    }

    public EGLSurface makeSurfaceCurrent(EGLContext context, EGLDisplay display) throws GlException {
        switch (this.kind) {
            case 13:
                return GlHelper.createSurfaceForContext(context, display);
            default:
                // Kind 14 does the same as kind 13 but first requires a wrapped instance, so a
                // kind-15 object throws here.
                Objects.requireNonNull((SwitchTask) this.primary);
                return GlHelper.createSurfaceForContext(context, display);
        }
    }

    public void destroyContexts(EGLDisplay display) throws GlException {
        switch (this.kind) {
            case 13:
                // Destroys every context this kind-13 instance created; the list is not cleared.
                for (int i = 0; i < ((ArrayList) this.secondary).size(); i++) {
                    GlHelper.destroyContext((EGLContext) ((ArrayList) this.secondary).get(i), display);
                }
                return;
            default:
                // Kind 14 destroys only its cached context, if one was ever created.
                if (((EGLContext) this.secondary) != null) {
                    GlHelper.destroyContext((EGLContext) this.secondary, display);
                    return;
                }
                return;
        }
    }
}

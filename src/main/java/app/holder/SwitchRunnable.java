/*
 * Runs one of many small deferred actions, picked by the integer kind and applied to a target
 * object that is cast to the type that action expects. The actions include stopping and draining
 * workers, releasing resource entries, stepping a media sequence to its next item, reporting a
 * muxer timeout, counting down pending work, loading emoji font metadata, persisting a queue of
 * strings to SharedPreferences and dispatching process lifecycle events. No state is kept here
 * beyond the two final fields. Any locking is done on objects reached through the target.
 */
package app.holder;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import collections.ItemList;

import com.google.firebase.messaging.c0_2;
import com.google.firebase.messaging.IntentRequest;
import com.mr.flutter.plugin.filepicker.MethodResultWrapper;

import controller.ValueHolder;

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;

import io.flutter.plugin.platform.PlatformViewsController;

import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;

import media.DecoderFactory;
import media.Finisher;
import media.ItemAdvancer;
import media.MediaEntry;
import media.MuxerListener;
import media.MuxerWatchdog;
import media.MuxerWrapper;
import media.PipelineException;
import media.ReleaseTask;
import media.SequencePlayer;

import org.apache.tika.parser.external.ExternalParser;

/** Runs one of several deferred tasks on its target, chosen by kind. */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 through 28 each have their own case, and any other value
     * falls to the default branch, which casts the target to c0_2.
     */
    public final int kind;
    /**
     * Must be an instance of the type the branch for kind casts to. A mismatch only fails when run
     * executes, as a ClassCastException, and not at construction.
     */
    public final Object target;

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 28:
                stream.StreamWorker streamWorker = (stream.StreamWorker) this.target;
                // The stop flag is set before drain is called, so drain already sees the stop
                // request.
                streamWorker.stopRequested = true;
                streamWorker.drain();
                return;
            case 27:
                AbstractMap entries = (resources.EntryMap) ((ResourceOwner) this.target).entries;
                // A null map releases nothing. Otherwise each entry is released in the map's value
                // iteration order.
                if (entries != null) {
                    for (resources.Entry entry : (Collection<resources.Entry>) entries.values()) {
                        entry.release();
                    }
                }
                return;
            case 26:
                resources.ResourceWorker worker = (resources.ResourceWorker) this.target;
                worker.stopRequested = true;
                worker.drain();
                return;
            case 25:
                ((resources.Resource) this.target).close();
                return;
            case 24:
                ExternalParser.a((InputStream) this.target);
                return;
            case 23:
                ((service.ServiceHandle) this.target).release();
                return;
            case 22:
                Objects.requireNonNull((ReleaseTask) this.target);
                return;
            case 21:
                PlatformViewsController.b((PlatformViewsController) this.target);
                return;
            case 20:
                scheduling.Scheduler scheduler = (scheduling.Scheduler) this.target;
                ArrayList pending = scheduler.pending;
                // Tasks run in list order. The blocker is checked before every task, so a task
                // that sets it stops the loop and leaves the remaining tasks queued.
                while (!pending.isEmpty() && scheduler.blocker == null) {
                    ((queue.QueuedTask) pending.get(0)).action.run();
                    // Removal comes after the run, so a task that throws stays at the head of the
                    // list.
                    pending.remove(0);
                }
                return;
            case 19:
                MuxerWrapper muxer = ((MuxerWatchdog) this.target).muxer;
                long timeoutMillis = muxer.timeoutMillis;
                LinkedHashMap events = debug.DebugTrace.events;
                synchronized (debug.DebugTrace.class) {
                }
                Locale locale = Locale.US;
                // With timeoutMillis of 10000, the message reads "...no output sample written in
                // the last 10000 milliseconds...".
                String message = "Abort: no output sample written in the last " + timeoutMillis
                        + " milliseconds. DebugTrace: \"Tracing disabled\"";
                IllegalStateException muxerError = new IllegalStateException(message);
                // The failure goes to the muxer's listener with codes 7002 and 0 rather than being
                // thrown, so run itself returns normally.
                PipelineException exception = new PipelineException("Muxer error", muxerError, 7002, 0);
                MuxerListener listener = muxer.listener;
                listener.onError(exception);
                return;
            case 18:
                ItemAdvancer advancer = (ItemAdvancer) this.target;
                try {
                    // A released player is left untouched, so no flush or decoder swap happens
                    // after release.
                    if (!advancer.player.released) {
                        advancer.player.flush();
                        // The finished item's duration is added before the index moves, so
                        // elapsedUs covers every completed item.
                        advancer.elapsedUs += advancer.player.itemDurationUs;
                        advancer.player.decoder.release();
                        SequencePlayer player = advancer.player;
                        player.inputEnded = false;
                        // With items.count 3 and itemIndex 2, nextIndex becomes 3, which equals
                        // count. The index resets to 0 and loopCount grows by one.
                        int nextIndex = ++player.itemIndex;
                        ItemList items = player.items;
                        // Wrap around to the first item and count another loop.
                        if (nextIndex == items.count) {
                            player.itemIndex = 0;
                            player.loopCount++;
                        }
                        MediaEntry entry = (MediaEntry) items.get(player.itemIndex);
                        SequencePlayer current = advancer.player;
                        DecoderFactory factory = current.decoderFactory;
                        // The new decoder is bound to the calling thread's Looper. If the thread
                        // has none, requireNonNull throws NullPointerException, which is reported
                        // through onError with code 1000.
                        Looper looper = Looper.myLooper();
                        Objects.requireNonNull(looper);
                        SequencePlayer owner = advancer.player;
                        // The new decoder is built for the entry at the updated index and replaces
                        // the released one before being started.
                        current.decoder = factory.create(entry, looper, owner, owner.decoderOptions);
                        advancer.player.decoder.start();
                    }
                } catch (RuntimeException advanceError) {
                    // Any RuntimeException in the steps above is reported with code 1000. The
                    // index and elapsed time may already have advanced by then.
                    advancer.player.onError(PipelineException.from(advanceError, 1000));
                }
                return;
            case 17:
                ((Finisher) this.target).finish();
                return;
            case 16:
                ((SequencePlayer) this.target).queueBitmap(Bitmap.createBitmap(new int[]{Color.BLACK}, 1, 1, Bitmap.Config.ARGB_8888));
                return;
            case 15:
                pipeline.PendingCounter counter = (pipeline.PendingCounter) this.target;
                synchronized (counter.lock) {
                    // Once released, the counter ignores further calls.
                    if (!counter.released) {
                        long remaining = counter.pending - 1;
                        counter.pending = remaining;
                        // With pending at 1, the call drops it to 0 and completes. A second call
                        // makes it -1 and records an IllegalStateException as the error. Values
                        // still above zero do nothing.
                        if (remaining > 0) {
                        } else if (remaining < 0) {
                            IllegalStateException stateError = new IllegalStateException();
                            synchronized (counter.lock) {
                                counter.error = stateError;
                            }
                        } else {
                            counter.complete();
                        }
                    }
                }
                return;
            case 14:
                emoji.FontMetadataLoader fontLoader = (emoji.FontMetadataLoader) this.target;
                synchronized (fontLoader.lock) {
                    // Without a callback there is nobody to notify, so the font fetch is skipped.
                    if (fontLoader.callback == null) {
                        return;
                    }
                }
                try {
                    fonts.FontInfo fontInfo = fontLoader.fetchFontInfo();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        synchronized (fontLoader.lock) {
                        }
                    }
                    // Any non-zero result code, 2 included, throws here. The outer catch turns
                    // that into onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    com.google.firebase.messaging.MetadataRepo metadataRepo;
                    try {
                        int traceMode = text.EmojiTrace.mode;
                        // Each beginSection is matched by an endSection on both the success and
                        // failure paths, so the trace sections stay balanced on this thread.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        provider.FontFetcher fetcher = fontLoader.fetcher;
                        Context context = fontLoader.context;
                        Objects.requireNonNull(fetcher);
                        fonts.FontInfo[] fontInfos = new fonts.FontInfo[]{fontInfo};
                        android.support.v4.media.session.TypefaceCompatImpl typefaceImpl = fonts.TypefaceFactory.impl;
                        Trace.beginSection(util.Strings.traceLabel("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = fonts.TypefaceFactory.impl.h(context, fontInfos, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = files.MappedFiles.map(fontLoader.context, fontInfo.uri);
                        // Both the mapped font file and the typeface are required to build the
                        // metadata. Either missing ends in onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new com.google.firebase.messaging.MetadataRepo(typeface,
                                    android.support.v4.media.session.TypefaceCompatImpl.q(buffer));
                        } catch (Throwable createError) {
                            int createTraceMode = text.EmojiTrace.mode;
                            Trace.endSection();
                            throw createError;
                        }
                        Trace.endSection();
                    } catch (Throwable buildError) {
                        int buildTraceMode = text.EmojiTrace.mode;
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock, because loading ran outside it.
                    synchronized (fontLoader.lock) {
                        callbacks.LoadCallback loadCallback = fontLoader.callback;
                        if (loadCallback != null) {
                            loadCallback.onLoaded(metadataRepo);
                        }
                    }
                    fontLoader.cleanUp();
                    return;
                } catch (Throwable loadError) {
                    synchronized (fontLoader.lock) {
                        callbacks.LoadCallback failedCallback = fontLoader.callback;
                        if (failedCallback != null) {
                            failedCallback.onFailed(loadError);
                        }
                    }
                    fontLoader.cleanUp();
                    return;
                }
            case 13:
                ((concurrent.CancellableFuture) this.target).cancel(true);
                return;
            case 12:
                controller.RetryCheck retryCheck = (controller.RetryCheck) this.target;
                // The restart happens only while the device state is 10. Other states are left
                // alone.
                if (retryCheck.device.state == 10) {
                    retryCheck.device.restart();
                }
                return;
            case 11:
                controller.StateCheck stateCheck = (controller.StateCheck) this.target;
                // Shuts down only from states 4 or 5.
                if (stateCheck.device.state == 4 || stateCheck.device.state == 5) {
                    stateCheck.device.shutDown(false);
                }
                return;
            case 10:
                ((view.ViewHost) this.target).refresh();
                return;
            case 9:
                jobs.Job job = (jobs.Job) ((ValueHolder) ((jobs.JobRunner) this.target).holder).value;
                // When the holder has no job yet, nothing is stopped.
                if (job != null) {
                    job.tracker.stop();
                }
                return;
            case 8:
                ConnectivityBroadcastReceiver.a((ConnectivityBroadcastReceiver) this.target);
                return;
            case 7:
                ((work.WorkItem) this.target).perform();
                return;
            case 6:
                ui.ActionDispatcher.dispatch((ui.ActionDispatcher) this.target);
                return;
            case 5:
                ui.DeferredAction action = (ui.DeferredAction) this.target;
                Runnable runnable = action.pending;
                // The pending action runs at most once and is then cleared. If it throws, it stays
                // set.
                if (runnable != null) {
                    runnable.run();
                    action.pending = null;
                    return;
                }
                return;
            case 4:
                MethodResultWrapper.b((MethodResultWrapper) this.target);
                return;
            case 3:
                IntentRequest intentTask = (IntentRequest) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.a.getAction() + " finishing.");
                intentTask.b.d(null);
                return;
            case 2:
                c0_2 prefsQueue = (c0_2) this.target;
                // Holding the deque's lock keeps the deque's contents fixed while the string is
                // built, against other code that locks the same deque.
                synchronized ((ArrayDeque) prefsQueue.v) {
                    SharedPreferences.Editor editor = ((SharedPreferences) prefsQueue.s).edit();
                    String key = (String) prefsQueue.t;
                    StringBuilder builder = new StringBuilder();
                    // Each item is followed by the value of u. Items "a" and "b" with u "," give
                    // "a,b,".
                    for (String item : (ArrayDeque<String>) prefsQueue.v) {
                        builder.append(item);
                        builder.append((String) prefsQueue.u);
                    }
                    // commit writes synchronously and replaces whatever string was stored under
                    // the key.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 1:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                LifecycleRegistry registry = lifecycleOwner.x;
                // ON_PAUSE is sent only when t is zero, and that sets u. ON_STOP then needs both s
                // at zero and u set.
                if (lifecycleOwner.t == 0) {
                    lifecycleOwner.u = true;
                    registry.e(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.s == 0 && lifecycleOwner.u) {
                    registry.e(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.v = true;
                    return;
                }
                return;
            case 0:
                SessionMonitor monitor = (SessionMonitor) this.target;
                // Expires after five minutes.
                if (monitor.idleMillis < 300000) {
                    return;
                }
                ((SessionState) monitor.session.state).expired = true;
                // Resetting idleMillis starts the count again after expiry.
                monitor.idleMillis = 0L;
                return;
            default:
                // Handles every kind not listed above, releasing each entry of the map held in v
                // the same way case 27 does.
                AbstractMap queuedEntries = (resources.EntryMap) ((c0_2) this.target).v;
                if (queuedEntries != null) {
                    for (resources.Entry queuedEntry : (Collection<resources.Entry>) queuedEntries.values()) {
                        queuedEntry.release();
                    }
                }
                return;
        }
    }
}

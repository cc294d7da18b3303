/*
 * These tests cover fourteen more MultiRoleHolder roles: an audio processor chain, a routed-device
 * listener, a linked-value toString, window-layout dispatch, audio settings resolution, timed
 * subtitle cues, deep cloning, notification display, a section-payload reader, scope sets, a
 * LiveData-backed observable, a line reader, a message formatter and task cancellation. Each test
 * makes the holder through the constructor overload for its role and checks outputs or the first,
 * second and third fields. Tests that record callbacks append to the shared seen list.
 */
package app.holder;

import static org.junit.Assert.*;

import android.app.*;
import android.graphics.*;
import android.media.*;
import android.os.*;
import android.util.*;
import androidx.lifecycle.MutableLiveData;
import app.tasks.*;
import audio.*;
import camera.*;
import com.google.firebase.messaging.*;
import cues.*;
import executors.*;
import extract.*;
import format.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import layout.*;
import media.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import params.*;
import requests.*;
import spec.*;
import subs.*;
import ts.*;
import window.*;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleHolderTest {
	/**
	 * JUnit 4 builds a new test instance for each method, so this list starts empty in every test.
	 */
	private final List<Object> seen = new ArrayList<>();

	@Test
	public void processorChain() {
		AudioProcessor p = new SonicProcessor(true);
		var h = new MultiRoleHolder(new AudioProcessor[] {p});
		// The chain array lists the given processor first, followed by the two objects the holder
		// keeps in second and third.
		assertArrayEquals(new Object[] {p, h.second, h.third}, (Object[]) h.first);
	}

	@Test
	public void routedDevice() {
		var track = new AudioTrack.Builder().build();
		var receiver = new CapabilitiesReceiver();
		// Construction registers a routing listener on the track that forwards the routed device
		// to the receiver, delivered on the main looper.
		new MultiRoleHolder(track, receiver);
		var device = AudioDeviceInfoBuilder.newBuilder().build();
		ShadowAudioTrack.setRoutedDevice(device);
		ShadowLooper.idleMainLooper();
		assertSame(device, receiver.routedDevice);
		var noLooper = CompletableFuture.runAsync(() -> new MultiRoleHolder(track, receiver));
		// A common-pool thread has no Looper, so constructing there ends in a
		// NullPointerException, wrapped in CompletionException by join.
		assertTrue(assertThrows(CompletionException.class, noLooper::join).getCause() instanceof NullPointerException);
	}

	@Test
	public void chainToString() {
		var h = new MultiRoleHolder("N", 3);
		assertEquals("N{}", h.toString());
		var a = new ValueHolder(3);
		a.value = new int[] {1, 2};
		a.next = new ValueHolder(3);
		((ValueHolder) h.second).next = a;
		// The head node in second is not printed. The chain after it prints its int array in list
		// form and its unset value as null.
		assertEquals("N{[1, 2], null}", h.toString());
	}

	@Test
	public void layoutReachesItsActivityOnce() {
		var a = new Activity();
		var registry = new LayoutListenerRegistry();
		registry.listeners.add(new LayoutListenerEntry(a, seen::add));
		// The listener for the second activity must never fire, because only activity a gets
		// updates.
		registry.listeners.add(new LayoutListenerEntry(new Activity(), seen::add));
		var h = new MultiRoleHolder(new ParamsHolder(registry));
		var one = new WindowLayoutState(true, null);
		var two = new WindowLayoutState(false, null);
		for (var state : List.of(one, new WindowLayoutState(true, null), two)) {
			h.onActivityWindowInfoChanged(a, state);
		}
		// The middle state was built with the same arguments as the first, so it is not delivered
		// again; only one and two arrive.
		assertEquals(List.of(one, two), seen);
	}

	@Test
	public void audioSettingsResolved() {
		var settings = new AudioSettings();
		var spec = new AudioSpec();
		spec.channelCount = 2;
		spec.sampleRate = 44100;
		var r = (c0_2) new MultiRoleHolder(settings, spec, new Rational(1, 2), 5).get();
		// With a 1/2 ratio, the 44100 Hz source rate becomes 22050, and both channel fields take
		// the spec's 2 while the settings leave channelCount unset.
		assertEquals(List.of(5, 22050, 44100, 2, 2), List.of(r.s, r.t, r.u, r.v, r.w));
		settings.channelCount = 1;
		// A channel count set in the settings takes precedence over the spec's 2.
		assertEquals(1, ((c0_2) new MultiRoleHolder(settings, spec, null, 5).get()).v);
	}

	private static TimedCue cue(String text, long start, long end, float line) {
		var c = new TimedCue();
		// Only text and line vary. The other caption fields are zero or null.
		c.cue = new Caption(text, null, null, null, line, 0, 0, 0, 0, 0, 0, 0, 0, false, 0, 0, 0, 0);
		c.startTime = start;
		c.endTime = end;
		return c;
	}

	@Test
	public void timedCues() {
		float none = -Float.MAX_VALUE;
		// The cues overlap: a runs 0 to 1000, b 700 to 1500, and c 500 to 900, giving six time
		// points (0, 500, 700, 900, 1000, 1500).
		var h = new MultiRoleHolder(new ArrayList<>(List.of(cue("a", 0, 1000, 0.5f), cue("b", 700, 1500, none), cue("c", 500, 900, none))));
		// findSampleIndex(600) finds index 2 (time 700), the first point after 600. Nothing lies
		// after 1500, so that lookup gives -1.
		assertEquals(List.of(6, 2, -1, 700L), List.of(h.size(), h.findSampleIndex(600), h.findSampleIndex(1500), h.getSampleOffset(2)));
		// Index 6 is one past the last time point.
		assertThrows(IllegalArgumentException.class, () -> h.getSampleOffset(6));
		var cues = h.getCues(800).stream().map(x -> (Caption) x).map(c -> c.text + " " + c.line + "/" + c.lineType);
		assertEquals(List.of("a 0.5/0", "c -1.0/1", "b -2.0/1"), cues.toList());
	}

	@Test
	public void deepClone() throws Exception {
		var h = new MultiRoleHolder(8);
		((List<Object>) h.third).add(h.second);
		var copy = (MultiRoleHolder) h.clone();
		assertNotSame(h.first, copy.first);
		assertNotSame(h.second, ((List<?>) copy.third).get(0));
		// A holder built for role 3 refuses to be cloned.
		assertThrows(CloneNotSupportedException.class, () -> new MultiRoleHolder(3).clone());
	}

	@Test
	public void notification() throws Exception {
		var params = new Bundle();
		var service = Robolectric.setupService(FirebaseMessagingService.class);
		var h = new MultiRoleHolder(service, new ParamsHolder(params), ForkJoinPool.commonPool());
		// With the no-UI flag set, showNotification reports the message as handled.
		params.putString("gcm.n.noui", "1");
		assertTrue(h.showNotification());
		params.remove("gcm.n.noui");
		// Without that flag and before the keyguard is in restricted input mode, nothing is shown.
		assertFalse(h.showNotification());
		Shadows.shadowOf(service.getSystemService(KeyguardManager.class)).setInRestrictedInputMode(true);
		var posted = Shadows.shadowOf(service.getSystemService(NotificationManager.class));
		var png = new File(service.getCacheDir(), "icon.png");
		try (var out = new FileOutputStream(png)) {
			Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Tries a readable PNG, a malformed string and a missing file as the image URL. Each is
		// also used as the tag, so every notification can be looked up separately.
		for (String url : new String[] {png.toURI().toString(), "bad", png.toURI() + ".gone"}) {
			params.putString("gcm.n.tag", url);
			params.putString("gcm.n.image", url);
			assertTrue(h.showNotification());
			seen.add(posted.getNotification(url, 0).extras.get(Notification.EXTRA_PICTURE) != null);
		}
		// All three are posted, but only the readable PNG yields a picture.
		assertEquals(List.of(true, false, false), seen);
	}

	@Test
	public void sectionSampleOnceTimed() {
		var h = new MultiRoleHolder("application/x-scte35", 10);
		var data = new ByteCursor(new byte[3]);
		// Consuming before setUp fails.
		assertThrows(IllegalStateException.class, () -> h.consume(data));
		var time = new TimeAdjuster(TimeAdjuster.TIME_UNSET);
		h.setUp(time, (id, type) -> new SampleSink() {
			public void format(TrackFormat f) { seen.add(f.subsampleOffset); }
			public void sampleData(ByteCursor d, int n, int p) { seen.add(n); }
			public void sampleMetadata(long t, int f, int n, int o, Object c) { seen.add(t); }
		}, new TrackIds());
		time.lastTimestamp = 1000;
		// While the offset is unset, only a format is emitted and no sample. Offset 500 gives time
		// 1000 + 500 = 1500. A repeated offset skips the format, and offset 600 emits a new format
		// and time 1600.
		for (long offset : new long[] {TimeAdjuster.TIME_UNSET, 500, 500, 600}) {
			time.timestampOffset = offset;
			h.consume(data);
		}
		assertEquals(List.of(Long.MAX_VALUE, 500L, 3, 1500L, 3, 1500L, 600L, 3, 1600L), seen);
	}

	@Test
	public void scopes() {
		assertEquals(Set.of("a"), new MultiRoleHolder(Set.of("a"), "client", "account").first);
		// A null scope set becomes an empty set.
		assertEquals(Set.of(), new MultiRoleHolder((Set<?>) null, "client", null).first);
	}

	private StateObserver observer(String name) {
		return new StateObserver() {
			public void a(Object value) { seen.add(name + value); }
			public void onError(Throwable error) {}
		};
	}

	@Test
	public void observableFeedsListeners() {
		var h = new MultiRoleHolder(13);
		var early = h.getFuture();
		StateObserver a = observer("a"), b = observer("b");
		h.addListener(Runnable::run, a);
		ShadowLooper.idleMainLooper();
		// The future was taken before any value existed, so it fails with IllegalStateException.
		assertTrue(assertThrows(ExecutionException.class, early::get).getCause() instanceof IllegalStateException);
		var live = (MutableLiveData) h.first;
		live.setValue(new ObservedValue(1));
		// A listener added after a value exists receives that value at once, which is why b sees 1
		// and c later sees 2.
		h.addListener(new SerialExecutor(Runnable::run), b);
		live.setValue(new ObservedValue(2));
		h.removeListener(a);
		h.removeListener(b);
		h.addListener(Runnable::run, observer("c"));
		ShadowLooper.idleMainLooper();
		live.setValue(new ObservedValue(3));
		// The results are sorted because delivery order across executors is not fixed.
		assertEquals(List.of("a1", "a2", "b1", "b2", "c2", "c3"), seen.stream().sorted().toList());
		// Listeners that leave on the value they are told each still hear it once.
		seen.clear();
		var k = new MultiRoleHolder(13);
		for (int i = 0; i < 3; i++) {
			k.addListener(new SerialExecutor(Runnable::run), new StateObserver() {
				public void a(Object value) { seen.add(value); k.removeListener(this); }
				public void onError(Throwable error) {}
			});
		}
		ShadowLooper.idleMainLooper();
		((MutableLiveData) k.first).setValue(new ObservedValue("v2"));
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("v2", "v2", "v2"), seen);
		assertFalse(((MutableLiveData) k.first).hasActiveObservers());
	}

	@Test
	public void lineReader() throws Exception {
		var h = new MultiRoleHolder(new ArrayDeque<>(List.of(" p ")), 0, new BufferedReader(new StringReader(" a \n \n\tb\n")));
		// The queued line comes back exactly as given, while reader lines are trimmed and blank
		// ones skipped.
		assertEquals(List.of(" p ", "a", "b"), List.of(h.nextLine(), h.nextLine(), h.nextLine()));
		assertFalse(h.hasNextLine());
		// Reading past the end throws instead of returning null.
		assertThrows(NoSuchElementException.class, h::nextLine);
	}

	@Test
	public void messageFormat() {
		var h = new MultiRoleHolder(new ArrayList<>(Arrays.asList("e=", " t=", " p=", " u=", "-", ".")),
				new ArrayList<>(List.of(1, 2, 3, 4, 9)), new ArrayList<>(Arrays.asList(null, "%d", "%05d", "%x", null)), 0);
		// Arguments are counted from 1, and a null spec prints the value as is. %05d pads 123 to
		// 00123 and %x turns 255 into ff. The index 9 points past the four arguments, so nothing
		// is added between "-" and ".".
		assertEquals("e=ev t=7 p=00123 u=ff-.", h.formatMessage("ev", 7, 123, 255));
	}

	@Test
	public void cancelTask() {
		var requests = new RequestDeduplicator();
		requests.pending.put("id", 1);
		var scheduler = Executors.newSingleThreadScheduledExecutor();
		var future = scheduler.schedule(() -> {}, 1, TimeUnit.HOURS);
		new MultiRoleHolder(requests, "id", future, 0).cancelTask(new tasks.TaskResult());
		scheduler.shutdownNow();
		// Cancelling removes the request id from the pending map and cancels the scheduled future.
		assertEquals(Map.of(), requests.pending);
		assertTrue(future.isCancelled());
	}
}

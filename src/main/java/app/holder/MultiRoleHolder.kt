package app.holder

import android.app.Activity
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.media.metrics.LogSessionId
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.Rational
import android.util.Size
import android.util.TypedValue
import android.view.Surface
import androidx.camera.video.internal.compat.quirk.StretchedVideoResolutionQuirk
import androidx.core.graphics.drawable.IconCompat
import async.FutureAdapter
import async.ScheduledCompleter
import executors.SerialExecutor
import audio.AudioProcessor
import audio.BufferConfig
import audio.SonicProcessor
import base.Helpers
import camera.AudioSpec
import camera.CameraHandle
import app.tasks.ListenableFutureSource
import app.tasks.DispatchTask
import camera.ProfileFactory
import camera.ProfileSet
import camera.ProfilesProvider
import camera.Quirks
import app.tasks.StateObserver
import camera.VideoSpec
import camutil.CamLog
import camutil.Transforms
import clock.UptimeSource
import clock.WallTimeSource
import collect.CollectHelpers
import collect.FrozenList
import collect.FrozenListBuilder
import com.google.android.gms.internal.measurement.ThemedResources
import com.google.firebase.messaging.FirebaseMessagingService
import completer.CompleterResolver
import i1.FutureCompleter
import core.EventBuilder
import core.ScheduleOwner
import core.TextBuilders
import core.TimeoutRunnable
import cues.Caption
import datasource.DataReader
import errors.UnreadableStreamException
import events.EventEncoding
import events.EventPriority
import events.LoggedEvent
import executors.CameraExecutors
import extract.ExtractInput
import extract.ExtractorSource
import extract.SampleSink
import extract.StreamExtractor
import extract.TrackSink
import extras.Extras
import extras.MutableExtras
import fonts.TypefaceFactory
import format.Mimes
import format.TrackFormat
import format.TrackFormatBuilder
import funcs.MultiFunction
import futures.FutureOps
import guard.Guards
import inject.ValueProvider
import keys.ViewModelKey
import layout.WindowLayoutState
import media.Asserts
import media.ByteCursor
import media.MediaUtil
import media.TimeAdjuster
import notifications.NotificationBuilder
import notifications.PictureStyle
import options.SignInConfig
import output.OutputConfig
import params.ParamsHolder
import f8.ListenableFuture
import processing.LinkFunction
import processing.OutputMap
import processing.ProcessorInput
import processing.RequestRunnable
import processing.SurfaceEdgeNode
import processing.SurfaceProcessorImpl
import reflect.ClassRef
import requests.CancelRunnable
import requests.RequestDeduplicator
import res.FontXmlParser
import res.ResourcesHelper
import resolve.AudioResolver
import scheduling.DefaultEventScheduler
import scheduling.EventScheduler
import sort.OrderComparator
import source.SourceOutput
import sources.AudioSources
import spec.AudioSettings
import strings.ListJoiner
import subs.TimedCue
import tasks.CompletionListener
import tasks.TaskResult
import tasks.TaskSource
import text.TimedText
import transform.CodecHandle
import transform.DecoderSource
import transform.EncoderSource
import h5.FontCallback
import transform.MultiCallback
import transform.TransformFailure
import transport.EncodedEvent
import transport.EventContext
import transport.EventRuntime
import ts.SectionReader
import ts.TrackIds
import ui.ConfigBuilder
import unnamed.Concat
import upload.EventUploader
import util.TransformSpec
import util.Utils
import window.LayoutListenerEntry
import window.LayoutListenerRegistry
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import org.xmlpull.v1.XmlPullParserException

/**
 * A holder for up to three values whose roles depend on [kind].
 */
class MultiRoleHolder : CompletionListener, TimedText, SectionReader, ListenableFutureSource, ProfilesProvider, DecoderSource, EncoderSource, CompleterResolver, ValueProvider {

	/**
	 * Selects the role this holder plays; each constructor sets a fixed or caller-given kind, and
	 * clone, get and toString branch on it, while every other method assumes the slots hold the
	 * types its own constructor stored.
	 */
	@JvmField
	val kind: Int

	/**
	 * Role depends on kind; for example the Context for kind 20, the TrackFormat for kind 10, the
	 * immutable cue list for kind 7 and the backend name when used as an EventContext builder.
	 */
	@JvmField
	var first: Any? = null

	/**
	 * Role depends on kind; for example the TypedArray for kind 20, the observer-to-executor map
	 * for kind 13, the chosen StreamExtractor while extracting and the interleaved cue times for
	 * kind 7.
	 */
	@JvmField
	var second: Any? = null

	/**
	 * Role depends on kind; for example the pending-byte counter for kind 18, the sorted cue times
	 * for kind 7, the per-quality profile cache for kind 14 and the peeked line while reading
	 * lines.
	 */
	@JvmField
	var third: Any? = null

	/**
	 * Leaves all three slots null so they can be filled afterwards, as setBackendName does for
	 * first before build reads them.
	 */
	constructor(kind: Int, flag: Boolean) {
		this.kind = kind
	}

	constructor(first: Any?, kind: Int) {
		this.kind = kind
		this.first = first
	}

	constructor(second: Any?, kind: Int, first: Any?) {
		this.kind = kind
		this.second = second
		this.first = first
	}

	constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
		this.kind = kind
		this.first = first
		this.second = second
		this.third = third
	}

	/**
	 * Kind 13 gets an empty observer map in second, which addListener and removeListener
	 * synchronize on; every other kind gets two fresh TimedEvent instances and an empty list.
	 */
	constructor(kind: Int) {
		this.kind = kind
		when (kind) {
			13 -> {
				first = androidx.lifecycle.MutableLiveData()
				second = HashMap<Any?, Any?>()
			}
			else -> {
				first = com.google.android.gms.internal.measurement.TimedEvent("", 0L, null)
				second = com.google.android.gms.internal.measurement.TimedEvent("", 0L, null)
				third = ArrayList<Any?>()
			}
		}
	}

	/**
	 * A null scope set becomes the empty set; the scopes are copied into a new HashSet before
	 * being wrapped, so later changes to the caller's set do not reach first.
	 */
	constructor(set: Set<*>?, clientName: String?, second: String?) {
		this.kind = 12
		val scopeSet: Set<Any?> = if (set == null) Collections.EMPTY_SET else Collections.unmodifiableSet(set)
		val request: Map<Any?, Any?> = Collections.EMPTY_MAP
		this.second = second
		this.third = SignInConfig.DEFAULT
		val sizeAndCodecPreferences = HashSet<Any?>(scopeSet)
		val values = request.values.iterator()
		if (values.hasNext()) {
			values.next()
			throw ClassCastException()
		}
		this.first = Collections.unmodifiableSet(sizeAndCodecPreferences)
	}

	/**
	 * Second starts as an independent clone of the template and third as an empty list; clone()
	 * relies on this constructor and then copies the list entries itself.
	 */
	constructor(template: com.google.android.gms.internal.measurement.TimedEvent) {
		this.kind = 8
		this.first = template
		this.second = template.clone()
		this.third = ArrayList<Any?>()
	}

	/**
	 * Store, factory and extras are read by getOrCreateViewModel; the factory may be null here,
	 * but that method casts it as non-null.
	 */
	constructor(store: androidx.lifecycle.ViewModelStore, factory: androidx.lifecycle.ViewModelFactory?, extras: Extras) {
		this.kind = 21
		this.first = store
		this.second = factory
		this.third = extras
	}

	/**
	 * The direct buffer is sized in whole kilobytes, e.g. bufferSizeKb 4 gives 4096 bytes;
	 * flipping the fresh buffer sets its limit to 0, so it starts with nothing remaining, and the
	 * AtomicLong pending count starts at 0, making hasBufferedData false until bytes are counted
	 * in.
	 */
	constructor(config: BufferConfig) {
		this.kind = 18
		this.first = config
		val buffer = ByteBuffer.allocateDirect(config.bufferSizeKb * 1024).order(ByteOrder.nativeOrder())
		this.second = buffer
		(buffer as Buffer).flip()
		this.third = AtomicLong()
	}

	/**
	 * LogEvent reads context, encoding and runtime from these slots in that order.
	 */
	constructor(context: EventContext?, encoding: EventEncoding?, transformer: EventTransformer?, runtime: EventRuntime?) {
		this.kind = 25
		this.first = context
		this.second = encoding
		this.third = runtime
	}

	/**
	 * Cue i's start and end go to positions 2i and 2i+1 of second, so getCues can test each cue by
	 * index; third is a sorted copy of all those times for findSampleIndex, getSampleOffset and
	 * size. Example: cues [0,5) and [3,8) give second [0,5,3,8] and third [0,3,5,8].
	 */
	constructor(cues: ArrayList<*>) {
		this.kind = 7
		this.first = Collections.unmodifiableList(ArrayList(cues))
		this.second = LongArray(cues.size * 2)
		for (i in 0 until cues.size) {
			val cue = cues[i] as TimedCue
			val index = i * 2
			val times = this.second as LongArray
			times[index] = cue.startTime
			times[index + 1] = cue.endTime
		}
		val times = this.second as LongArray
		val sorted = Arrays.copyOf(times, times.size)
		this.third = sorted
		Arrays.sort(sorted)
	}

	/**
	 * Third caches the result of resolveVideoProfile per quality id, including null results, so
	 * each quality is resolved at most once.
	 */
	constructor(provider: ProfilesProvider?, quirks: Quirks?) {
		this.kind = 14
		this.third = HashMap<Int, ProfileSet?>()
		this.first = provider
		this.second = quirks
	}

	/**
	 * ShowNotification uses the executor for the image download, the service as Context and the
	 * params for the notification fields.
	 */
	constructor(messagingService: FirebaseMessagingService?, params: ParamsHolder?, executor: ExecutorService?) {
		this.kind = 9
		this.first = executor
		this.second = messagingService
		this.third = params
	}

	/**
	 * Wraps styled attributes together with the context they were obtained from.
	 */
	constructor(context: Context?, typedArray: TypedArray?) {
		// Kind 20 backs loadFont, getColorStateList, getDrawable and releaseAttributes; third
		// stays null until loadFont lazily stores a TypedValue there.
		this.kind = 20
		this.first = context
		this.second = typedArray
	}

	/**
	 * Kind 10 builds a TrackFormat with the MPEG-TS container type and the given sample type,
	 * which setUp and consume publish; any other kind starts a linked value chain for toString.
	 */
	constructor(name: String?, kind: Int) {
		this.kind = kind
		when (kind) {
			10 -> {
				val builder = TrackFormatBuilder()
				builder.containerMime = Mimes.normalize("video/mp2t")
				builder.sampleMime = Mimes.normalize(name)
				this.first = TrackFormat(builder)
			}
			else -> {
				// head and tail of the value chain start as the same node
				val head = ValueHolder(3)
				this.second = head
				this.third = head
				this.first = name
			}
		}
	}

	/**
	 * The caller's processors keep their order and are followed by the silence-skipping and sonic
	 * stages, so the chain has two more entries than the input. Example: 2 processors give a
	 * 4-slot array with silence skipping at index 2 and sonic at index 3.
	 */
	constructor(processors: Array<AudioProcessor>) {
		this.kind = 0
		val silenceSkipping = SilenceSkippingProcessor()
		val sonic = SonicProcessor(false)
		val chain = arrayOfNulls<AudioProcessor>(processors.size + 2)
		this.first = chain
		System.arraycopy(processors, 0, chain, 0, processors.size)
		this.second = silenceSkipping
		this.third = sonic
		chain[processors.size] = silenceSkipping
		chain[processors.size + 1] = sonic
	}

	/**
	 * AttachCompleter later stores the completer into the ScheduledCompleter held here and names
	 * the future after the callable.
	 */
	constructor(completer: ScheduledCompleter?, handler: Handler?, callable: Callable<*>?) {
		this.kind = 19
		this.third = completer
		this.first = handler
		this.second = callable
	}

	/**
	 * The lock guards the WeakHashMap in onActivityWindowInfoChanged; weak keys let a destroyed
	 * Activity be collected without explicit removal.
	 */
	constructor(params: ParamsHolder?) {
		this.kind = 4
		this.first = params
		this.second = ReentrantLock()
		this.third = WeakHashMap<Activity, WindowLayoutState>()
	}

	/**
	 * Third and second are set before scheduling so the TimeoutRunnable, which receives this, can
	 * find them if it runs; first keeps the ScheduledFuture that fires after 2000 ms on the
	 * owner's scheduler.
	 */
	constructor(callback: MultiCallback) {
		this.kind = 29
		this.third = callback
		this.second = AtomicBoolean(false)
		this.first = (callback.owner as ScheduleOwner).scheduler.schedule(
			TimeoutRunnable(this, 0),
			2000L,
			TimeUnit.MILLISECONDS
		)
	}

	constructor(
		audioPlayerInstance: AudioTrack,
		listener: CapabilitiesReceiver?
	) {
		// The routing listener is registered on a Handler for the calling thread's Looper, so this
		// constructor throws on a thread without a Looper, and routing callbacks arrive on that
		// thread.
		this.kind = 1
		this.first = audioPlayerInstance
		this.second = listener
		this.third = RoutingChangedListener(this)
		val handler = Handler(Looper.myLooper()!!)
		audioPlayerInstance.addOnRoutingChangedListener(this.third as RoutingChangedListener, handler)
	}

	companion object {

		/**
		 * Reads the attributes with a default style resource of 0, so only defStyleAttr and the
		 * theme supply defaults; the caller should call releaseAttributes when done, since that
		 * recycles the TypedArray.
		 */
		@JvmStatic
		fun obtain(
			context: Context,
			attrs: AttributeSet?,
			styleable: IntArray,
			defStyleAttr: Int
		): MultiRoleHolder {
			val typedArray =
				context.obtainStyledAttributes(
					attrs,
					styleable,
					defStyleAttr,
					0
				)
			return MultiRoleHolder(
				context,
				typedArray
			)
		}
	}

	/**
	 * Resolves the font resource named by attribute i and returns it synchronously; on success the
	 * callback is also posted the typeface on the main looper, and on most failures it gets
	 * notifyFailed. A missing resource id or a restricted context returns null without touching
	 * the callback. i2 is part of the cache key, so the same resource with different i2 values is
	 * cached separately.
	 */
	fun loadFont(
		i: Int,
		i2: Int,
		callback: FontCallback
	): Typeface? {
		val typedValueHolder = second as TypedArray
		val resourceId = typedValueHolder.getResourceId(
			i,
			0
		)
		if(resourceId == 0) {
			return null
		}
		// The TypedValue is allocated once and reused across loadFont calls on this holder.
		if(third == null) {
			third = TypedValue()
		}
		val t = first as Context
		val v2 = third as TypedValue
		val typedValueLocal = ResourcesHelper.typedValueLocal
		if(t.isRestricted) {
			return null
		}
		val resources: Resources = t.resources
		// Passing true resolves references, so v2.string holds the final file path and assetCookie
		// belongs to that file.
		resources.getValue(
			resourceId,
			v2,
			true
		)
		val string: CharSequence = v2.string ?: throw Resources.NotFoundException("Resource \"" + resources.getResourceName(
			resourceId
		) + "\" (" + Integer.toHexString(
			resourceId
		) + ") is not a Font: " + v2)
		val path = string.toString()
		// Only paths under res/ are accepted; anything else reports failure to the callback and
		// returns null.
		if(!path.startsWith("res/")) {
			callback.notifyFailed()
			return null
		}
		val assetCookieResult = v2.assetCookie
		val b2 = TypefaceFactory.cache
		var typeface: Typeface? = b2.get(TypefaceFactory.createCacheKey(
			resources,
			resourceId,
			path,
			assetCookieResult,
			i2
		)) as Typeface?
		if(typeface != null) {
			Handler(Looper.getMainLooper()).post(DispatchTask(
				callback,
				22,
				typeface
			))
			return typeface
		}
		try {
			// The extension check is case-insensitive; an XML path is parsed as a font family and
			// handed to createFromFamily with the callback, and its result is returned without
			// caching here.
			if(path.lowercase(Locale.getDefault()).endsWith(".xml")) {
				val readFamilies = FontXmlParser.parse(
					resources.getXml(resourceId),
					resources
				)
				if(readFamilies == null) {
					Log.e(
						"ResourcesCompat",
						"Failed to find font-family tag"
					)
					callback.notifyFailed()
					return null
				}
				return TypefaceFactory.createFromFamily(
					t,
					readFamilies,
					resources,
					resourceId,
					path,
					v2.assetCookie,
					i2,
					callback
				)
			}
			val assetCookie = v2.assetCookie
			// A plain font file is created directly; only a non-null result is cached and reported
			// as success.
			typeface = TypefaceFactory.impl.createFromFontFile(
				t,
				resources,
				resourceId,
				path,
				i2
			)
			if(typeface != null) {
				b2.put(TypefaceFactory.createCacheKey(
					resources,
					resourceId,
					path,
					assetCookie,
					i2
				), typeface)
			}
			if(typeface != null) {
				Handler(Looper.getMainLooper()).post(DispatchTask(
					callback,
					22,
					typeface
				))
			}else{
				callback.notifyFailed()
			}
			return typeface
		}catch (e1:XmlPullParserException){
			Log.e(
				"ResourcesCompat",
				"Failed to parse xml resource " + path,
				e1
			)
		}catch (e1:IOException){
			Log.e(
				"ResourcesCompat",
				"Failed to read xml resource " + path,
				e1
			)
		}
		// Reached only after a parse or read exception, which is logged first.
		callback.notifyFailed()
		return null
	}

	/**
	 * Returns the provider's profiles for quality i, with video sizes rewritten when a
	 * StretchedVideoResolutionQuirk is present, and caches every outcome, null included. The first
	 * non-null quirk decides: quality 4, 5 and 6 map to 640x480, 960x720 and 1440x1080, other
	 * qualities keep the original profiles. Example: quality 5 with the quirk turns a 1280x720
	 * video profile into 960x720 with the same codec, bitrate and frame rate.
	 */
	fun resolveVideoProfile(i: Int): ProfileSet? {
		val e1Holder = first as ProfilesProvider
		val cache = third as HashMap<Int, ProfileSet?>

		if(cache.containsKey(i)) {
			return cache[i]
		}
		var f1: ProfileSet?
		if(e1Holder.hasProfile(i)) {
			f1 = e1Holder.getProfile(i)
			Objects.requireNonNull(f1)
			val quirks = (second as Quirks).getAll(StretchedVideoResolutionQuirk::class.java)

			var size: Size? = null
			for (quirk in quirks) {
				if ((quirk as StretchedVideoResolutionQuirk?) == null) {
					continue
				}
				size = when (i) {
					4 -> Size(640, 480)
					5 -> Size(960, 720)
					6 -> Size(1440, 1080)
					else -> null
				}
				break
			}

			if(size == null) {
				cache[i] = f1
				return f1
			}

			val videoProfileList = ArrayList<VideoSpec>()
			val profiles = f1!!
			for (profile in profiles.videoProfiles() as List<VideoSpec>) {
				videoProfileList.add(VideoSpec(
					profile.codec,
					profile.mediaType,
					profile.bitrate,
					profile.frameRate,
					size.width,
					size.height,
					profile.profile,
					profile.bitDepth,
					profile.chromaSubsampling,
					profile.hdrFormat
				))
			}
			// A rewrite that yields no video profiles falls through and caches null, so hasProfile
			// then reports false for that quality.
			if(!videoProfileList.isEmpty()) {
				f1 = ProfileFactory.create(
					profiles.durationSeconds(),
					profiles.fileFormat(),
					profiles.audioProfiles(),
					videoProfileList
				)
				cache[i] = f1
				return f1
			}
		}
		f1 = null
		cache[i] = f1
		return f1
	}

	/**
	 * Returns the model stored under key if it is an instance of modelClass; otherwise it creates
	 * a new one, puts it in the store under key and calls a() on any model it displaced. A stored
	 * model of another class is replaced, not returned.
	 */
	fun getOrCreateViewModel(
		modelClass: ClassRef,
		key: String
	): androidx.lifecycle.ViewModel {
		val factory = second as androidx.lifecycle.ViewModelFactory
		val store = first as androidx.lifecycle.ViewModelStore
		val models = store.a
		val existing = models.get(key) as androidx.lifecycle.ViewModel?
		if (modelClass.isInstance(existing)) {
			if (factory is androidx.lifecycle.SavedStateViewModelFactory) {
				val lifecycle = factory.d
				// For a SavedStateViewModelFactory with a non-null d, the reused model is passed
				// with the factory's e and d to LegacySavedStateHandleController.a before being
				// returned.
				if (lifecycle != null) {
					val registry = factory.e
					androidx.lifecycle.LegacySavedStateHandleController.a(existing!!, registry!!, lifecycle)
				}
			}
			return existing as androidx.lifecycle.ViewModel
		}
		// The extras are copied so adding the key does not change the extras held in third.
		val extras = MutableExtras(third as Extras)
		val viewModelKey = ViewModelKey.INSTANCE
		extras.map.put(viewModelKey, key)
		var viewModel: androidx.lifecycle.ViewModel
		// older factories may not implement the newer creation methods
		try {
			// Falls back from b to c to the single-argument a, each step tried only when the
			// previous one throws AbstractMethodError.
			viewModel = factory.b(modelClass, extras)
		} catch (e1: AbstractMethodError) {
			try {
				viewModel = factory.c(Helpers.javaClassOf(modelClass), extras)
			} catch (e2: AbstractMethodError) {
				viewModel = factory.a(Helpers.javaClassOf(modelClass))
			}
		}
		val previous = models.put(key, viewModel) as androidx.lifecycle.ViewModel?
		if (previous != null) {
			previous.a()
		}
		return viewModel
	}

	/**
	 * Returns true when the notification is suppressed by gcm.n.noui or shown, and false without
	 * showing anything when the app process is in the foreground and the device is not locked.
	 */
	fun showNotification(): Boolean {
		if((third as ParamsHolder).getBoolean("gcm.n.noui")) {
			return true
		}
		val context: Context = second as FirebaseMessagingService
		// When the keyguard restricts input the foreground check is skipped, so a locked device
		// always gets the notification.
		if (!(context.getSystemService("keyguard") as KeyguardManager).inKeyguardRestrictedInputMode()) {
			val pid = android.os.Process.myPid()
			val processes = (context.getSystemService("activity") as ActivityManager).runningAppProcesses
			if (processes != null) {
				for (proc in processes) {
					if (proc.pid == pid) {
						// the app is in the foreground
						if (proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
							return false
						}
						break
					}
				}
			}
		}
		val imageUrl = (third as ParamsHolder).getString("gcm.n.image")
		// An empty or malformed image URL leaves download null, and the notification is shown
		// without a picture.
		val download: com.google.firebase.messaging.ImageDownload? = if(!TextUtils.isEmpty(imageUrl)) {
			try {
				com.google.firebase.messaging.ImageDownload(URL(imageUrl))
			}catch (e1:MalformedURLException) {
				Log.w(
					"FirebaseMessaging",
					"Not downloading image, bad URL: " + imageUrl
				)
				null
			}
		} else null

		if (download != null) {
			val executor = first as ExecutorService
			val taskSource = TaskSource()
			// The download is started before the notification is built, so it runs in parallel
			// with DisplayNotification.a.
			download.t = executor.submit(TaskRunnable(
				download,
				3,
				taskSource
			))
			download.u = taskSource.task
		}
		val notification = com.google.firebase.messaging.DisplayNotification.a(
			second as FirebaseMessagingService,
			third as ParamsHolder
		)
		val builder = notification.a as NotificationBuilder
		if (download != null) {
			try {
				val task = download.u
				Guards.requireNotNull(task)
				// Waits at most 5 seconds for the bitmap; the picture style uses the bitmap as
				// both large icon and picture, and a null bitmap leaves the picture icon null.
				val e1 = Utils.await(
					task,
					5L,
					TimeUnit.SECONDS
				) as Bitmap?
				builder.setLargeIcon(e1)
				val a1 = PictureStyle()
				a1.pictureIcon = (if(e1 == null)
					null
				else IconCompat.d(e1))
				a1.largeIcon = null
				a1.largeIconSet = true
				builder.setStyle(a1)
			}catch (e1:ExecutionException) {
				Log.w(
					"FirebaseMessaging",
					"Failed to download image: " + e1.cause
				)
			}catch (e2:InterruptedException) {
				Log.w(
					"FirebaseMessaging",
					"Interrupted while downloading image, showing notification without it"
				)
				// The interrupt flag is restored after the download is closed so callers further
				// up still see the interruption.
				download.close()
				Thread.currentThread().interrupt()
			}catch (e3:TimeoutException) {
				Log.w(
					"FirebaseMessaging",
					"Failed to download image in time, showing notification without it"
				)
				download.close()
			}
		}
		// The notification is posted with the tag from notification.b and id 0, so a later
		// notification with the same tag replaces it.
		if(Log.isLoggable(
				"FirebaseMessaging",
				Log.DEBUG
			)) {
			Log.d(
				"FirebaseMessaging",
				"Showing notification"
			)
		}

		((second as FirebaseMessagingService)
			.getSystemService("notification") as NotificationManager)
			.notify(
				notification.b as String,
				0,
				builder.build()
			)
		return true
	}

	/**
	 * Checks for another entry, first in the pushed-back lines and then by reading from the stream.
	 *
	 * @return true if there's another entry, false otherwise.
	 * @throws IOException when an I/O error occurs while reading from the stream.
	 */
	@Throws(IOException::class)
	fun hasNextLine(): Boolean {
		// Third holds the peeked line; while it is non-null, repeated calls return true without
		// reading more.
		val deque = second as ArrayDeque<String>
		if(third as String? == null) {
			// Pushed-back lines are returned as stored, without trimming or skipping blanks.
			if(!deque.isEmpty()) {
				third = deque.poll()
				return true
			}
			var line: String
			// Stream lines are trimmed and blank ones skipped. Example: "  " then " abc " leaves
			// third as "abc"; at end of stream third ends up null and false is returned.
			do {
				val reader = (first as BufferedReader)
				val read = reader.readLine()
				third = read
				if(read == null) {
					return false
				}
				line = read.trim { it <= ' ' }
				third = line
			}while(line.isEmpty())
		}
		return true
	}

	/**
	 * True while the buffer has unread bytes or the AtomicLong still counts pending bytes that
	 * nextBuffer has not yet opened a window for.
	 */
	fun hasBufferedData(): Boolean {
		return (second as ByteBuffer).hasRemaining() || (third as AtomicLong).get() > 0L
	}

	/**
	 * Wraps the reader in a new ExtractInput on every call, but picks and initializes an extractor
	 * only once; later calls just swap the input. With exactly one candidate it is used without
	 * sniffing; with zero or several, each is sniffed in order and the first match wins.
	 */
	fun openExtractor(
		reader: DataReader,
		uri: Uri?,
		map: Map<*, *>?,
		startPosition: Long,
		length: Long,
		chainedOutput: SourceOutput
	) {
		val input = ExtractInput(reader, startPosition, length)
		this.third = input
		if (second as StreamExtractor? != null) {
			return
		}
		val extractors = (first as ExtractorSource).createExtractors(uri, map)
		val count = extractors.size
		val emptyCursor = FrozenList.emptyCursor
		CollectHelpers.checkNonnegative(count, "expectedSize")
		val failures = FrozenListBuilder(count)
		if (extractors.size != 1) {
			for (extractor in extractors) {
				try {
					if (extractor.sniff(input)) {
						second = extractor
						break
					}
					// Only extractors that returned false are recorded; one that hit EOF while
					// sniffing is skipped without being recorded.
					failures.add(extractor.getUnderlying())
				} catch (e1: EOFException) {
					// end of input while sniffing; the next extractor is tried
				} finally {
					// Sniffing may only peek, so unless an extractor was chosen the read position
					// must still be the start; the peek position is reset before the next
					// candidate.
					Asserts.checkState(second as StreamExtractor? != null || input.position == startPosition)
					input.peekPosition = 0
				}
			}
			// Zero candidates also reach this branch, since the loop does not run, and end in
			// UnreadableStreamException listing the extractor names.
			if (second as StreamExtractor? == null) {
				val message = "None of the available extractors (" +
					ListJoiner(", ").join(CollectHelpers.transform(FrozenList.copyOf(extractors), MultiFunction(3))) +
					") could read the stream."
				Objects.requireNonNull(uri)
				val builtFailures = failures.build()
				val exception = UnreadableStreamException(message, null, false, 1)
				FrozenList.wrap(builtFailures)
				throw exception
			}
		} else {
			second = extractors[0]
		}
		(second as StreamExtractor).initialize(chainedOutput)
	}

	/**
	 * Consumes the line found by hasNextLine by clearing third, so the next call reads a fresh
	 * line; throws NoSuchElementException at end of input.
	 */
	@Throws(IOException::class)
	fun nextLine(): String {
		if(!hasNextLine()) {
			throw NoSuchElementException()
		}
		val str = (third as String)
		third = null
		return str
	}

	/**
	 * Stores the new layout per Activity under the lock, but notifies listeners after releasing
	 * it; an update equal to the stored one is dropped without notifying anyone.
	 */
	fun onActivityWindowInfoChanged(activity: Activity, c: WindowLayoutState) {
		val savedLayouts = third as WeakHashMap<Activity, WindowLayoutState>
		val l1 = second as ReentrantLock
		l1.lock()
		try {
			if(c == savedLayouts.get(activity)) {
				return
			}
			savedLayouts.put(
				activity,
				c
			)
		}finally {
			l1.unlock()
		}
		val registry = ((first as ParamsHolder)
			.target as LayoutListenerRegistry)
		// The copy-on-write list is iterated over a snapshot, so listeners added during dispatch
		// are not called this time; every entry for this Activity gets lastInfo updated before its
		// consumer runs.
		val iterator = (registry.listeners as CopyOnWriteArrayList<LayoutListenerEntry>)
			.iterator()
		while(iterator.hasNext()) {
			val entry = iterator.next()
			if(entry.activity != activity) {
				continue
			}
			entry.lastInfo = c
			entry.consumer.accept(c)
		}
	}

	/**
	 * After recycling, the TypedArray in second must not be read again, so loadFont,
	 * getColorStateList and getDrawable must not be called afterwards.
	 */
	fun releaseAttributes() {
		val typedArrayToRecycle = second as TypedArray
		typedArrayToRecycle.recycle()
	}

	/**
	 * The processor is released first and then ActionRunnable 27 is handed to Helpers.runOnMain.
	 */
	fun shutdownProcessor() {
		(first as SurfaceProcessorImpl).release()
		Helpers.runOnMain(ActionRunnable(
			this,
			27
		))
	}

	/**
	 * Builds an event context with the backend name, DEFAULT priority and the context's extras,
	 * and an event stamped with wall and uptime clock readings, then hands both to the scheduler's
	 * executor. The runtime's scheduler must be a DefaultEventScheduler or the cast fails.
	 */
	fun logEvent(a_: LoggedEvent) {
		val callback = MultiFunction(7)
		val runtime = third as EventRuntime
		val context = first as EventContext
		val encoding = second as EventEncoding
		val scheduler = runtime.scheduler

		val pairBuilder = EventContext.builder()
		pairBuilder.setBackendName(context.backendName)
		pairBuilder.third = EventPriority.DEFAULT
		pairBuilder.second = context.extras
		val idPair = pairBuilder.build()

		val eventBuilder = EventBuilder()
		eventBuilder.metadata = HashMap<Any?, Any?>()
		eventBuilder.eventMillis = runtime.wallClock.getTime()
		eventBuilder.uptimeMillis = runtime.uptimeClock.getTime()
		eventBuilder.transportName = "FCM_CLIENT_EVENT_LOGGING"
		val payload = a_.payload
		val encoder = com.google.firebase.messaging.PayloadEncoder.a
		val baos = ByteArrayOutputStream()
		// If encoding throws, whatever bytes were already written are still sent as the payload.
		try {
			encoder.encode(baos, payload)
		} catch (e1: IOException) {
			// encoding failures are ignored
		}
		val serializedProtoBytes = baos.toByteArray()
		eventBuilder.payload = EncodedEvent(encoding, serializedProtoBytes)
		eventBuilder.code = null
		val finalRecord = eventBuilder.build()

		// Dispatch the event to the scheduler's executor
		val defaultScheduler = scheduler as DefaultEventScheduler
		defaultScheduler.executor.execute(androidx.fragment.app.EventTask(
			defaultScheduler,
			idPair,
			callback,
			finalRecord
		))
	}

	/**
	 * Builder setter for build(): a null name fails at once instead of at build time.
	 */
	fun setBackendName(t: String?) {
		if(t == null) {
			throw NullPointerException("Null backendName")
		}
		this.first = t
	}

	/**
	 * Must run on the main thread. For each output config it builds an output edge whose matrix is
	 * the input's sensor-to-buffer transform followed by a crop-to-output mapping, then sends the
	 * input's surface request to the processor and links every output edge. The map is stored in
	 * third, replacing any earlier one, and returned.
	 */
	fun transformSurfaces(c_: ProcessorInput): OutputMap {
		Helpers.checkMainThread()
		val processor = first as SurfaceProcessorImpl?
		val processorName = processor.toString()
		val inputEdge = c_.edge
		CamLog.debug(
			"SurfaceProcessorNode",
			"SurfaceProcessorNode Transform (Processor=" + processorName + "\n   inputEdge = " + inputEdge
		)
		val outputConfigs = c_.outputConfigs
		val iterator = outputConfigs.iterator()
		while (iterator.hasNext()) {
			CamLog.debug(
				"SurfaceProcessorNode",
				"   outputConfig = " + (iterator.next() as OutputConfig)
			)
		}

		// Configure outputs
		third = OutputMap()
		for (b_ in outputConfigs as List<OutputConfig>) {
			val outputs = third as OutputMap
			val rectV = b_.cropRect
			val dim = b_.rotationDegrees
			val rot = b_.mirroring
			val newMat = Matrix(inputEdge.sensorToBufferTransform)
			val cropRect = RectF(rectV)
			val previewLonStretch = b_.size
			newMat.postConcat(Transforms.rectToRect(cropRect, Transforms.sizeToRectF(previewLonStretch), dim, rot))
			// The crop rectangle, after rotating by the config's degrees, must have the output
			// size's aspect ratio; otherwise checkArgument fails.
			Utils.checkArgument(Transforms.hasMatchingAspect(Transforms.rotateSize(Transforms.rectSize(rectV), dim), previewLonStretch))
			val outputRect = Rect(0, 0, previewLonStretch.width, previewLonStretch.height)
			val specBuilder = inputEdge.streamSpec.toBuilder()
			specBuilder.resolution = previewLonStretch
			val surface = specBuilder.build()
			// Edge rotation is the input rotation minus the config rotation and mirroring is set
			// only when the two differ. Example: input 90 with config 90 gives 0; input mirrored
			// with config mirrored gives false.
			outputs.put(b_, SurfaceEdgeNode(
				b_.targets, b_.format,
				surface,
				newMat,
				false, outputRect,
				inputEdge.rotationDegrees - dim, -1, inputEdge.mirroring != rot
			))
		}

		val k = inputEdge.createSurfaceRequest(second as CameraHandle?, true)
		// A released processor gets the request invalidated instead of receiving it.
		if (processor!!.released.get()) {
			k.invalidate()
		} else {
			processor.executeSafely(org.apache.tika.parser.external.DispatchingRunnable(processor, 4, k), RequestRunnable(k, 0))
		}
		// Each output edge is linked and gets an invalidation listener; finally a close listener
		// over the whole map is added to the input edge.
		for (m in (third as OutputMap).entries) {
			linkOutputEdge(inputEdge, m)
			(m.value as SurfaceEdgeNode).addOnInvalidatedListener(androidx.fragment.app.EventTask(this, inputEdge, m, 21))
		}
		val outputs = third as OutputMap
		val closeListener = io.flutter.embedding.android.CloseListener(outputs, 1)
		inputEdge.closeListeners.add(closeListener)
		return third as OutputMap
	}

	/**
	 * Only kind 8 is cloneable. The copy's first is a clone of this first, its second a fresh
	 * clone of that copy, not of this second, and each list entry is cloned; any other kind throws
	 * CloneNotSupportedException.
	 */
	@Throws(CloneNotSupportedException::class)
	fun clone(): Any {
		when (kind) {
			8 -> {
				val newInstance = MultiRoleHolder(
					(first as com.google.android.gms.internal.measurement.TimedEvent).clone()
				)
				val allIdValues = third as ArrayList<*>

				for (idValue in allIdValues) {
					val newIdValue = idValue as com.google.android.gms.internal.measurement.TimedEvent
					(newInstance.third as ArrayList<Any?>).add(newIdValue.clone())
				}

				return newInstance
			}
			else -> throw CloneNotSupportedException()
		}
	}

	/**
	 * Removes the pending entry for the id under the deduplicator's lock, then cancels the
	 * scheduled future without interrupting it if it is already running.
	 */
	override fun cancelTask(callback: TaskResult) {
		val deduplicator = first as RequestDeduplicator
		val stringId = second as String?
		val future = third as ScheduledFuture<*>

		synchronized(deduplicator.pending) {
			deduplicator.pending.remove(stringId)
		}
		future.cancel(false)
	}

	/**
	 * Must run before consume: it stores the time adjuster, takes the track id after advancing and
	 * validating ids, opens track type 5 and publishes the initial format.
	 */
	override fun setUp(adjuster: TimeAdjuster, output: TrackSink, ids: TrackIds) {
		second = adjuster
		ids.advance()
		ids.validate()
		val track = output.track(ids.trackId, 5)
		third = track
		track.format(first as TrackFormat)
	}

	/**
	 * Timestamps each payload from the adjuster: last timestamp plus offset once one exists,
	 * otherwise firstSampleTimestamp(). If the sample time or offset is still unset, the payload
	 * is dropped and the cursor is not read.
	 */
	override fun consume(w_: ByteCursor) {
		Asserts.checkStateNotNull(second as TimeAdjuster?)
		val deviceDescription = MediaUtil.DEVICE_DESCRIPTION
		val adjuster = second as TimeAdjuster
		val sampleTime = synchronized(adjuster) {
			val last = adjuster.lastTimestamp
			if (last != TimeAdjuster.TIME_UNSET) last + adjuster.timestampOffset else adjuster.firstSampleTimestamp()
		}
		val offset = synchronized(adjuster) {
			adjuster.timestampOffset
		}
		if (sampleTime != TimeAdjuster.TIME_UNSET && offset != TimeAdjuster.TIME_UNSET) {
			val format = first as TrackFormat
			// A changed offset is published once as a new format, which replaces first so later
			// calls compare against it.
			if (offset != format.subsampleOffset) {
				val builder = format.buildUpon()
				builder.subsampleOffset = offset
				val updated = TrackFormat(builder)
				this.first = updated
				(third as SampleSink).format(updated)
			}
			// All remaining bytes become one sample with flags 1.
			val size = w_.bytesLeft()
			(third as SampleSink).sampleData(w_, size, 0)
			(third as SampleSink).sampleMetadata(sampleTime, 1, size, 0, null)
		}
	}

	@Throws(TransformFailure::class)
	override fun createRenderer(r2Format: TrackFormat, logSessionId: LogSessionId): CodecHandle {
		// Delegates to the EncoderSource in first and keeps the codec's configured format in
		// third.
		val callbackDrain = (first as EncoderSource).createRenderer(r2Format, logSessionId)
		third = callbackDrain.configuredFormat()
		return callbackDrain
	}

	/**
	 * Searches the sorted event times in third; an index at or past the end means no event time
	 * qualifies and becomes -1.
	 */
	override fun findSampleIndex(l1: Long): Int {
		val longArray = third as LongArray
		val keyValuePair = MediaUtil.binarySearchCeil(longArray, l1, false)
		return if (keyValuePair < longArray.size) keyValuePair else -1
	}

	/**
	 * Kind 5 resolves audio settings against the AudioSpec in second; every other kind builds a
	 * new EventRuntime from the three providers, with fresh clocks on each call.
	 */
	override fun get(): Any? {
		when (kind) {
			5 -> {
				val settings = first as AudioSettings
				val source = AudioResolver.resolveSource(settings)
				val format = AudioResolver.resolveFormat(settings)
				var channelCount = settings.channelCount
				val profile = second as AudioSpec
				val profileChannelCount = profile.channelCount
				// A channel count of -1 in the settings takes the profile's count; any other value
				// overrides it.
				if (channelCount == -1) {
					CamLog.debug("AudioSrcAdPrflRslvr", "Resolved AUDIO channel count from AudioProfile: " + profileChannelCount)
					channelCount = profileChannelCount
				} else {
					CamLog.debug(
						"AudioSrcAdPrflRslvr",
						Concat.join(
							"Media spec AUDIO channel count overrides AudioProfile [AudioProfile channel count: ",
							profileChannelCount, ", Resolved Channel Count: ", channelCount, "]"
						)
					)
				}
				val sampleRateRange = settings.sampleRateRange
				val profileSampleRate = profile.sampleRate
				// Capture and encode sample rates are resolved together from the allowed range,
				// the profile rate, channel count, format and the optional Rational in third.
				val rates = AudioResolver.resolveSampleRates(sampleRateRange, profileSampleRate, channelCount, format, third as Rational?)
				val encodeRate = rates.encodeRate
				val captureRate = rates.captureRate
				CamLog.debug(
					"AudioSrcAdPrflRslvr",
					TextBuilders.builderOf(
						"Using resolved AUDIO sample rate or nearest supported from AudioProfile: Capture sample rate: ",
						captureRate, "Hz. Encode sample rate: ", encodeRate, "Hz. [AudioProfile sample rate: "
					).append(profileSampleRate)
						.append("Hz]").toString()
				)
				val defaultSources = AudioSources.DEFAULT_LIST
				val builder = com.google.firebase.messaging.c0_2()
				val unset: Int = -1
				builder.s = unset
				builder.t = unset
				builder.u = unset
				builder.v = unset
				builder.w = unset
				builder.s = source
				builder.w = format
				builder.v = channelCount
				builder.t = captureRate
				builder.u = encodeRate
				return builder.d()
			}
			else -> {
				val wallClock = WallTimeSource(16)
				val uptimeClock = UptimeSource(16)
				val scheduler = (first as com.google.firebase.messaging.c0_2).get() as EventScheduler
				val uploader = (second as ConfigBuilder).get() as EventUploader
				val initializer = (third as com.google.firebase.messaging.MetadataRepo).get() as com.google.firebase.messaging.MetadataRepo
				return EventRuntime(wallClock, uptimeClock, scheduler, uploader, initializer)
			}
		}
	}

	/**
	 * Reads the sorted times; index must be 0 through size()-1 or checkArgument fails.
	 */
	override fun getSampleOffset(i2: Int): Long {
		val times = third as LongArray
		Asserts.checkArgument(i2 >= 0)
		Asserts.checkArgument(i2 < times.size)
		return times[i2]
	}

	override fun isReady(): Boolean {
		return (first as EncoderSource).isReady()
	}

	/**
	 * Delegates to the EncoderSource in first and keeps the configured format in second.
	 */
	@Throws(TransformFailure::class)
	override fun createTrackRenderer(r2Format: TrackFormat, logSessionId: LogSessionId): CodecHandle {
		val callbackDrain = (first as EncoderSource).createTrackRenderer(r2Format, logSessionId)
		second = callbackDrain.configuredFormat()
		return callbackDrain
	}

	/**
	 * True only when the provider has the quality and the resolved, possibly quirk-adjusted,
	 * profile is non-null.
	 */
	override fun hasProfile(i: Int): Boolean {
		if (!(first as ProfilesProvider).hasProfile(i)) {
			return false
		}
		return resolveVideoProfile(i) != null
	}

	/**
	 * Cancelling the completer runs CancelRunnable 4 directly on the cancelling thread; the
	 * returned text names the future after the callable's toString.
	 */
	override fun attachCompleter(completer: FutureCompleter): Any {
		completer.addCancellationListener(CancelRunnable(this, 4), CameraExecutors.directExecutor())
		(third as ScheduledCompleter).completerRef.set(completer)
		return "HandlerScheduledFuture-" + (second as Callable<*>).toString()
	}

	/**
	 * A cue is active when start <= time < end, so a cue [2,5) is shown at 2 but not at 5;
	 * positioned cues keep input order.
	 */
	override fun getCues(l1: Long): List<*> {
		val cues = first as List<*>
		val list = ArrayList<Any?>()
		val unpositioned = ArrayList<TimedCue>()
		for (i3 in 0 until cues.size) {
			val times = second as LongArray
			val index = i3 * 2
			if (times[index] <= l1 && l1 < times[index + 1]) {
				val timedCue = cues[i3] as TimedCue
				val cue = timedCue.cue
				// cues without a line position are stacked in order below
				if (cue.line == -3.4028235E38F) {
					unpositioned.add(timedCue)
				} else {
					list.add(cue)
				}
			}
		}
		Collections.sort(unpositioned, OrderComparator(3))
		// Unpositioned cues are sorted with OrderComparator(3) and placed on lines -1, -2 and so
		// on with line type 1. Example: two such cues get lines -1.0 and -2.0.
		for (i2 in 0 until unpositioned.size) {
			val a1 = unpositioned[i2].cue
			list.add(Caption(
				a1.text,
				a1.textAlignment,
				a1.multiRowAlignment,
				a1.bitmap,
				(-1 - i2).toFloat(),
				1,
				a1.lineAnchor,
				a1.position,
				a1.positionAnchor,
				a1.textSizeType,
				a1.textSize,
				a1.size,
				a1.bitmapHeight,
				a1.windowColorSet,
				a1.windowColor,
				a1.verticalType,
				a1.shearDegrees,
				a1.zIndex
			))
		}
		return list
	}

	/**
	 * Delegates to the DecoderSource in first and keeps the configured format in second.
	 */
	@Throws(TransformFailure::class)
	override fun createVideoRenderer(r2Format: TrackFormat, logSessionId: LogSessionId): CodecHandle {
		val callbackDrain = (first as DecoderSource).createVideoRenderer(r2Format, logSessionId)
		second = callbackDrain.configuredFormat()
		return callbackDrain
	}

	/**
	 * Keyed by observer, so adding the same observer again only replaces its executor; the
	 * dispatch is queued while the map's lock is held.
	 */
	override fun addListener(executor: Executor, listener: StateObserver) {
		synchronized(second as HashMap<*, *>) {
			val map = second as HashMap<StateObserver, Executor>
			val isEmpty = map.isEmpty()
			map[listener] = executor
			// The first listener schedules ActionRunnable 1 on the main thread. Later listeners get
			// an immediate dispatch on their own executor, which must be a SerialExecutor.
			if(isEmpty) {
				CameraExecutors.mainThreadExecutor().execute(ActionRunnable(
					this,
					1
				))
			}else{
				val task = DispatchTask(
					this,
					3,
					listener
				)
				(executor as SerialExecutor).execute(task)
			}
		}
	}

	/**
	 * Delegates to the DecoderSource in first and keeps the configured format in third.
	 */
	@Throws(TransformFailure::class)
	override fun createRendererWithSurface(
		r2Format: TrackFormat,
		surface: Surface?,
		hdrRequested: Boolean,
		logSessionId: LogSessionId
	): CodecHandle {
		val callbackDrain = (first as DecoderSource).createRendererWithSurface(r2Format, surface, hdrRequested, logSessionId)
		third = callbackDrain.configuredFormat()
		return callbackDrain
	}

	/**
	 * Counts event times, which is twice the number of cues.
	 */
	override fun size(): Int {
		return (third as LongArray).size
	}

	/**
	 * Holding the map's lock keeps this removal ordered with addListener, so the empty-map check
	 * sees a consistent count.
	 */
	override fun removeListener(listener: StateObserver) {
		synchronized(second as HashMap<*, *>) {
			val map = second as HashMap<StateObserver, Executor>
			map.remove(listener)
			// ActionRunnable 0 is posted whenever the map ends up empty, including when the observer
			// was never registered.
			if(map.isEmpty()) {
				CameraExecutors.mainThreadExecutor().execute(ActionRunnable(
					this,
					0
				))
			}
		}
	}

	override fun getFuture(): ListenableFuture {
		return FutureAdapter.getFuture(ResolverTask(this, 14))
	}

	override fun isLoading(): Boolean {
		return (first as EncoderSource).isLoading()
	}

	/**
	 * Uses the same per-quality cache as hasProfile.
	 */
	override fun getProfile(i: Int): ProfileSet? {
		return resolveVideoProfile(i)
	}

	/**
	 * Backend name and priority are required and second is optional. Example: both missing gives
	 * "Missing required properties: backendName priority".
	 */
	fun build(): EventContext {
		var missing = if (first as String? == null) " backendName" else ""
		if (third as EventPriority? == null) {
			missing = missing + " priority"
		}
		if (!missing.isEmpty()) {
			throw IllegalStateException("Missing required properties:" + missing)
		}
		return EventContext(first as String?, second as ByteArray?, third as EventPriority?)
	}

	override fun toString(): String {
		return when (kind) {
			// Prints first followed by the chain values in braces. Arrays go through deepToString
			// of a one-element wrapper with the outer brackets cut off, so an IntArray of 1 and 2
			// prints as [1, 2].
			3 -> {
				val builder = StringBuilder(32)
				builder.append(first as String?)
				builder.append('{')
				var node = (second as ValueHolder).next as ValueHolder?
				var sep = ""
				while (node != null) {
					val value = node.value
					builder.append(sep)
					if (value != null && value.javaClass.isArray) {
						val arrayString = Arrays.deepToString(arrayOf<Any?>(value))
						builder.append(arrayString, 1, arrayString.length - 1)
					} else {
						builder.append(value)
					}
					node = node.next as ValueHolder?
					sep = ", "
				}
				builder.append('}').toString()
			}

			else -> super.toString()
		}
	}

	/**
	 * Second holds one code per placeholder and first one more literal segment than codes; segment
	 * i is followed by placeholder i. Codes 1 to 4 insert event, timestamp, pid and uid, the last
	 * three through the matching format in third with Locale.US; any other code inserts nothing.
	 * Example: segments ["a","b"] with codes [1] give "a" + event + "b".
	 */
	fun formatMessage(
		event: String?,
		timestampMillis: Long,
		pid: Int,
		uidUserId: Long
	): String {
		val append = first as ArrayList<String?>
		val formats = third as ArrayList<String?>
		val r = second as ArrayList<Int>
		val sb = StringBuilder()
		var msgIndex = 0
		while (msgIndex < r.size) {
			sb.append(append[msgIndex])
			if (r[msgIndex] == 1) {
				sb.append(event)
			} else if (r[msgIndex] == 2) {
				sb.append(String.format(Locale.US, formats[msgIndex]!!, timestampMillis))
			} else if (r[msgIndex] == 3) {
				sb.append(String.format(Locale.US, formats[msgIndex]!!, pid))
			} else if (r[msgIndex] == 4) {
				sb.append(String.format(Locale.US, formats[msgIndex]!!, uidUserId))
			}
			msgIndex++
		}
		return sb.append(append[r.size]).toString()
	}

	/**
	 * Passes the camera in second only when the input edge has a camera transform. An output edge
	 * may be linked once; its flag is set immediately, and the link itself runs on the main
	 * executor when the edge's surface future completes.
	 */
	fun linkOutputEdge(o_: SurfaceEdgeNode, entry: Map.Entry<*, *>) {
		val value = entry.value as SurfaceEdgeNode
		CamLog.debug("SurfaceProcessorNode", "     -> outputEdge = " + value)
		val resolution = o_.streamSpec.resolution
		val cropRect = (entry.key as OutputConfig).cropRect
		val camera = if (o_.hasCameraTransform) second as CameraHandle? else null
		val rotation = (entry.key as OutputConfig).rotationDegrees
		val mirroring = (entry.key as OutputConfig).mirroring
		val spec = TransformSpec(resolution, cropRect, camera, rotation, mirroring)
		val format = (entry.key as OutputConfig).format
		Helpers.checkMainThread()
		value.checkNotClosed()
		Utils.checkState("Consumer can only be linked once.", !value.consumerLinked)
		value.consumerLinked = true
		val surface = value.settableSurface
		FutureOps.addCallback(
			FutureOps.transformAsync(
				surface.getSurfaceFuture(),
				LinkFunction(value, surface, format, spec, null),
				CameraExecutors.mainThreadExecutor()
			),
			MultiCallback(13, this, value, false),
			CameraExecutors.mainThreadExecutor()
		)
	}

	/**
	 * Opens a new window only after the previous one is fully read: it clears the buffer, limits
	 * it to the pending count when that is smaller than capacity and subtracts the window size.
	 * Example: capacity 4096 and 10000 pending gives a 4096 window leaving 5904; then 1000 pending
	 * gives a 1000 window leaving 0.
	 */
	fun nextBuffer(): ByteBuffer {
		val remaining = third as AtomicLong
		val pending = remaining.get()
		val buffer = second as ByteBuffer
		if (!buffer.hasRemaining()) {
			(buffer as Buffer).clear()
			if (pending < buffer.capacity()) {
				(buffer as Buffer).limit(pending.toInt())
			}
			remaining.addAndGet(-buffer.remaining().toLong())
		}
		return buffer
	}

	/**
	 * A resource reference goes through ThemedResources.f; a plain color, a zero id or a null
	 * result falls back to the TypedArray's own lookup.
	 */
	fun getColorStateList(i2: Int): ColorStateList? {
		val attributes = second as TypedArray
		if (attributes.hasValue(i2)) {
			val resourceId = attributes.getResourceId(i2, 0)
			if (resourceId != 0) {
				val list = ThemedResources.f(first as Context?, resourceId)
				if (list != null) {
					return list
				}
			}
		}
		return attributes.getColorStateList(i2)
	}

	/**
	 * Returns -1 until openExtractor has stored an input.
	 */
	fun getInputPosition(): Long {
		val input = third as ExtractInput?
		if (input != null) {
			return input.position
		}
		return -1L
	}

	/**
	 * A resource reference goes through ThemedResources.h; without one the TypedArray's own
	 * drawable lookup is used.
	 */
	fun getDrawable(i2: Int): Drawable? {
		val attributes = second as TypedArray
		if (attributes.hasValue(i2)) {
			val resourceId = attributes.getResourceId(i2, 0)
			if (resourceId != 0) {
				return ThemedResources.h(first as Context?, resourceId)
			}
		}
		return attributes.getDrawable(i2)
	}
}

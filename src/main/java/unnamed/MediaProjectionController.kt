package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.lorvirix.CaptureService
import com.lorvirix.LorviRixApplication
import com.lorvirix.capture.MediaProjectionConsentActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * The screen-capture session of [CaptureService]: consent through [MediaProjectionConsentActivity],
 * the projection with its virtual display, and the newest frame of its image reader. Every frame
 * raises [generation], so a caller can wait for a frame newer than one it has seen.
 */
class MediaProjectionController(private val owner: CaptureService) {

    @JvmField val context: Context = owner.applicationContext

    val app: LorviRixApplication get() = context as LorviRixApplication

    /** Told (invoked) whenever the projection starts or stops. */
    @JvmField val listeners = CopyOnWriteArrayList<Any>()

    val dispatcher: CoroutineDispatcher = Dispatchers.Main

    @JvmField val generation = MutableStateFlow(0L)

    /** True while an image reader is attached to a running projection. */
    @JvmField val readerState = MutableStateFlow(false)

    @JvmField val latestFrame = AtomicReference<Bitmap?>(null)

    // Delivery statistics, logged by the service's periodic diagnostics task.
    @JvmField var deliveries = 0L
    @JvmField var lastDeliveries = 0L
    @JvmField var sinceLastLogMs = 0L
    @JvmField var failedCount = 0L
    @JvmField var requestCount = 0L
    @JvmField var lastFailure: String? = null
    @JvmField var rawServed = 0L
    @JvmField var cleanServed = 0L
    @JvmField var imageCount = 0L

    var mediaProjection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var imageReader: ImageReader? = null

    /** The image reader in use, as the frame-wait job compares a frame's reader with it. */
    fun currentReader(): ImageReader? = imageReader

    /** The state of a wait for a frame newer than the last one seen (the frame-wait job). */
    @JvmField val frameState = FrameState2()
    private val handler = Handler(Looper.getMainLooper())

    /** The main-thread handler, under the name the stream-stats loop posts its log lines on. */
    @JvmField val mainHandler: Handler = handler

    /** The handler the 5 s stream-stats loop reposts itself on; null ends the loop. */
    @JvmField var statsHandler: Handler? = null

    @get:JvmName("hasConsent")
    val hasConsent: Boolean get() = mediaProjection != null

    var pendingConsent: CompletableDeferred<Boolean>? = null
    var consentActivity: MediaProjectionConsentActivity? = null
    var consentActivityReclaimed = false
    var consentHandled = false
    var consentRequestId: String? = null

    val captureState = CaptureState()

    class CaptureState {
        @Volatile var active = false
    }

    /**
     * CLEAN when the projection shows one app only (the overlays are not in it), CONTAMINATED for
     * a mirror of the whole display, UNKNOWN before the first projection.
     */
    @Volatile var streamKind: StreamKind = StreamKind.UNKNOWN

    /** Size of the captured content as last reported by the projection, 0 while unknown. */
    @Volatile private var contentWidth = 0
    @Volatile private var contentHeight = 0

    @JvmField val sessionReady: ValueSource = object : ValueSource {
        override fun getValue(): Any = readerState.value
        override fun get(): Any = readerState.value
    }

    /** Waits on [generation] for a given frame (MultiRoleHolder.awaitValue). */
    @JvmField val releaseTask = MultiRoleHolder(25, this)

    fun getGeneration(): Long = generation.value

    fun isCaptureRequested(): Boolean = owner.started && (owner.isLive() || owner.isAwaitingCapture())

    fun appTaskIds(): Set<Int> {
        val manager = context.getSystemService(ActivityManager::class.java) ?: return emptySet()
        return manager.appTasks.mapNotNull { task ->
            try {
                task.taskInfo.taskId
            } catch (e: IllegalArgumentException) {
                null
            }
        }.toSet()
    }

    /** True at once while a projection runs; otherwise asks the user and starts one. */
    suspend fun awaitConsent(): Boolean {
        if (hasConsent) return true
        return MediaProjectionRequest.requestConsent(this)
    }

    /**
     * The consent activity's answer. A granted consent starts the projection; the pending request
     * completes with whether it runs.
     */
    fun onConsentResult(data: Intent?, resultCode: Int) {
        consentHandled = true
        consentActivity = null
        val started = resultCode == Activity.RESULT_OK && data != null && startProjectionNow(data)
        if (!started && resultCode != 0) {
            failedCount++
            lastFailure = "consent result $resultCode"
        }
        val pending = pendingConsent
        pendingConsent = null
        pending?.complete(started)
    }

    /** Starts the projection from a consent result; with none, reports whether one runs. */
    suspend fun startProjection(data: Intent?): Boolean {
        if (data == null) return mediaProjection != null && captureState.active
        return startProjectionNow(data)
    }

    private fun startProjectionNow(data: Intent): Boolean {
        teardown()
        val manager = context.getSystemService(MediaProjectionManager::class.java) ?: return false
        val projection = try {
            manager.getMediaProjection(Activity.RESULT_OK, data)
        } catch (e: RuntimeException) {
            lastFailure = e.message
            failedCount++
            null
        } ?: return false
        projection.registerCallback(object : MediaProjection.Callback() {
            override fun onStop() {
                Log.i(TAG, "projection stopped")
                if (mediaProjection === projection) teardown()
            }

            override fun onCapturedContentResize(width: Int, height: Int) {
                contentWidth = width
                contentHeight = height
            }
        }, handler)
        mediaProjection = projection
        val metrics = context.resources.displayMetrics
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
        reader.setOnImageAvailableListener({ onImageAvailable(it) }, handler)
        imageReader = reader
        virtualDisplay = projection.createVirtualDisplay(
            "LorviRixCapture", width, height, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, handler
        )
        captureState.active = true
        readerState.value = true
        streamKind = StreamKind.UNKNOWN
        notifyListeners()
        return true
    }

    private fun onImageAvailable(reader: ImageReader) {
        val image = try {
            reader.acquireLatestImage()
        } catch (e: IllegalStateException) {
            null
        } ?: return
        try {
            val plane = image.planes[0]
            val pixelStride = plane.pixelStride
            val rowPadding = plane.rowStride - pixelStride * image.width
            val padded = Bitmap.createBitmap(image.width + rowPadding / pixelStride, image.height, Bitmap.Config.ARGB_8888)
            padded.copyPixelsFromBuffer(plane.buffer)
            val bitmap = if (rowPadding == 0) padded else Bitmap.createBitmap(padded, 0, 0, image.width, image.height)
            latestFrame.set(bitmap)
            imageCount++
            deliveries++
            generation.value = generation.value + 1
        } finally {
            image.close()
        }
    }

    /**
     * Decides the stream kind once per projection: a captured content smaller than the display
     * means one app is shared (CLEAN), else the display is mirrored with the overlays in it.
     */
    suspend fun resolveStreamKind(probe: Any?): StreamKind {
        if (streamKind == StreamKind.UNKNOWN && mediaProjection != null) {
            val metrics = context.resources.displayMetrics
            streamKind = if (Build.VERSION.SDK_INT >= 34 && contentWidth > 0 && contentHeight > 0 &&
                (contentWidth < metrics.widthPixels || contentHeight < metrics.heightPixels)
            ) StreamKind.CLEAN else StreamKind.CONTAMINATED
        }
        return streamKind
    }

    /** True when the shared app's content fills the display, so its frames can be used. */
    fun needsReprobe(): Boolean {
        val metrics = context.resources.displayMetrics
        return contentWidth >= metrics.widthPixels && contentHeight >= metrics.heightPixels
    }

    /** Makes sure mirrored frames flow; waits for the first one when [waitForFrame] is set. */
    suspend fun warmUpMirror(waitForFrame: Boolean): Boolean {
        if (!hasConsent || !captureState.active) return false
        if (!waitForFrame || latestFrame.get() != null) return true
        return withTimeoutOrNull(FRAME_TIMEOUT_MS) { generation.first { it > 0L } } != null
    }

    /** The newest frame, waiting for the first one after the projection started. */
    suspend fun captureLatestFrame(): Bitmap? {
        requestCount++
        if (!hasConsent) return null
        val frame = latestFrame.get() ?: captureAfter(generation.value)
        if (frame != null) countServed()
        return frame
    }

    /** A frame newer than the one delivered when this is called. */
    suspend fun captureNextFrame(): Bitmap? {
        requestCount++
        val frame = captureAfter(generation.value)
        if (frame != null) countServed()
        return frame
    }

    /** The first frame after generation [after], or null when none comes in time. */
    suspend fun captureAfter(after: Long): Bitmap? {
        if (!hasConsent) return null
        val reached = withTimeoutOrNull(FRAME_TIMEOUT_MS) { generation.first { it > after } }
        if (reached == null) {
            failedCount++
            lastFailure = "no frame after generation $after"
            return null
        }
        return latestFrame.get()
    }

    private fun countServed() {
        if (streamKind == StreamKind.CLEAN) cleanServed++ else rawServed++
    }

    /** Stops the projection and drops its display, reader and last frame. */
    fun teardown() {
        val hadProjection = mediaProjection != null
        captureState.active = false
        readerState.value = false
        virtualDisplay?.release()
        virtualDisplay = null
        imageReader?.setOnImageAvailableListener(null, null)
        imageReader?.close()
        imageReader = null
        val projection = mediaProjection
        mediaProjection = null
        projection?.stop()
        latestFrame.set(null)
        streamKind = StreamKind.UNKNOWN
        contentWidth = 0
        contentHeight = 0
        if (hadProjection) notifyListeners()
    }

    private fun notifyListeners() {
        for (listener in listeners) {
            when (listener) {
                is Function0<*> -> listener.invoke()
                is Runnable -> listener.run()
            }
        }
    }

    private companion object {
        const val TAG = "MediaProjectionCtl"
        const val FRAME_TIMEOUT_MS = 1500L
    }
}

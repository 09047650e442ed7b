package unnamed

import android.accessibilityservice.AccessibilityService
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.Choreographer
import com.lorvirix.LorviRixAccessibilityService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Serializes all screenshots behind one mutex and keeps at least minIntervalMs between them,
 * counting from the start of the previous capture.
 */
class AccessibilityCaptureManager(val service: LorviRixAccessibilityService) : FrameProvider {

    private val frames = LinkedHashMap<Int, FrameJob>()
    private val mutex = Mutex()
    private var lastCaptureMs = 0L

    @Volatile private var cleanServed = 0L
    @Volatile private var rawServed = 0L
    @Volatile private var cleanFailed = 0L
    @Volatile private var rawFailed = 0L
    @Volatile private var lastError = ""
    private var lastTotal = 0L
    private var lastLogMs = 0L
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val delayRegistry = DelayRegistry(1)

    companion object {
        private const val logIntervalMs = 5000L
        private const val minIntervalMs = 500L
        private const val TAG = "DetectionLog"
    }

    override suspend fun fetchFrame(displayId: Int, maskOwnWindow: Boolean): CaptureRequest3? {
        return mutex.withLock {
            waitForInterval()
            val bitmap = takeScreenshot(displayId, null)
            if (bitmap == null) {
                Log.d("DetectionLog", "Raw capture failed")
            }
            recordStats(clean = false, success = bitmap != null)
            bitmap?.let { processBitmap(it, displayId, clean = false, maskOwnWindow) }
        }
    }

    override fun requestFrame(
        displayId: Int,
        scope: CoroutineScope,
        shouldCapture: () -> Boolean,
        onFrame: Function2<CaptureRequest3, Continuation<Unit>, Any?>
    ) {
        // Cancels any loop already running for this display, so each display has at most one
        // capture loop.
        releaseFrame(displayId)
        val handle = FrameJob()
        handle.job = null
        // Starts pending so the first pass captures at once; removeFrame sets it again to ask for
        // the next frame.
        handle.pending = true
        frames[displayId] = handle
        handle.job = scope.launch {
            while (isActive) {
                if (handle.pending && shouldCapture()) {
                    // Cleared before the fetch, so a removeFrame that arrives during the capture
                    // queues one more frame.
                    handle.pending = false
                    val frame = fetchFrame(displayId, false)
                    if (frame != null) {
                        @Suppress("UNCHECKED_CAST")
                        (onFrame as suspend (CaptureRequest3) -> Unit)(frame)
                    }
                }
                delay(minIntervalMs)
            }
        }
    }

    override fun encodeBitmap(bitmap: Bitmap, displayId: Int): String {
        return CaptureCache.saveScreenshot(service, bitmap, displayId)
    }

    override suspend fun fetchPreview(displayId: Int, maskOwnWindow: Boolean): CaptureRequest3? {
        return mutex.withLock {
            val fadeControl = service.fadeController
            waitForInterval()
            val startMs = System.currentTimeMillis()
            val handle = fadeControl.beginFade(displayId)
            try {
                // Waits two drawn frames so the fade has reached the screen before the screenshot
                // is taken.
                waitFrames(2)
                var bitmap = takeScreenshot(displayId, PreviewCallback(this, handle, startMs))
                if (bitmap == null) {
                    Log.d("DetectionLog", "Clean capture failed, retrying...")
                    // The failed attempt reset lastCaptureMs, so the retry also waits the full
                    // interval.
                    waitForInterval()
                    val retryHandle = fadeControl.beginFade(displayId)
                    try {
                        waitFrames(2)
                        bitmap = takeScreenshot(displayId, PreviewCallback(this, retryHandle, System.currentTimeMillis()))
                    } finally {
                        // The retry's fade is ended here; the outer finally ends the first fade.
                        service.endFade(retryHandle)
                    }
                    if (bitmap == null) {
                        Log.d("DetectionLog", "Clean capture retry also failed")
                    }
                }
                recordStats(clean = true, success = bitmap != null)
                bitmap?.let { processBitmap(it, displayId, clean = true, maskOwnWindow) }
            } finally {
                service.endFade(handle)
            }
        }
    }

    override fun releaseFrame(displayId: Int) {
        val frame = frames.remove(displayId)
        frame?.job?.cancel()
    }

    override fun removeFrame(displayId: Int) {
        val frame = frames[displayId]
        if (frame != null) {
            frame.pending = true
        }
    }

    override fun hasFrame(displayId: Int): Boolean {
        val frame = frames[displayId]
        return frame?.job?.isActive == true
    }

    override fun seekTo(displayId: Int, time: Long) {
        val currentTime = System.currentTimeMillis()
        // Keeps the later deadline: with an existing now+2000 and a new now+500, now+2000 stays.
        delayRegistry.deadlines.merge(displayId, currentTime + time) { old, new -> maxOf(old, new) }
    }

    override fun getTimestamp(): Long {
        return minIntervalMs
    }

    override fun flush() {
        val values = frames.values
        for (frame in values) {
            frame.job?.cancel()
        }
        frames.clear()
    }

    private suspend fun waitForInterval() {
        val elapsed = System.currentTimeMillis() - lastCaptureMs
        // With the last capture 200 ms ago this waits 300 ms; after 500 ms or more it does not
        // wait.
        val waitMs = minIntervalMs - elapsed
        if (waitMs > 0) {
            delay(waitMs)
        }
    }

    suspend fun takeScreenshot(displayId: Int, onCaptured: (() -> Unit)?): Bitmap? {
        // The accessibility screenshot API needs API 30; older devices always get null, which is
        // counted as a failure.
        if (Build.VERSION.SDK_INT < 30) return null
        lastCaptureMs = System.currentTimeMillis()
        var failure: String? = null
        // On timeout failure stays null, so the message becomes "timeout (3s)".
        val result = withTimeoutOrNull(3000L) {
            suspendCancellableCoroutine<Bitmap?> { continuation ->
                service.takeScreenshot(displayId, executor, object : AccessibilityService.TakeScreenshotCallback {
                    override fun onSuccess(screenshot: AccessibilityService.ScreenshotResult) {
                        onCaptured?.invoke()
                        val buffer = screenshot.hardwareBuffer
                        // The copy is a software bitmap that stays usable after the hardware
                        // buffer is closed below.
                        val bitmap = Bitmap.wrapHardwareBuffer(buffer, screenshot.colorSpace)
                            ?.copy(Bitmap.Config.ARGB_8888, false)
                        buffer.close()
                        continuation.resume(bitmap)
                    }

                    override fun onFailure(errorCode: Int) {
                        // Set before resuming so the caller can read it once the suspension ends.
                        failure = "error $errorCode"
                        continuation.resume(null)
                    }
                })
            }
        }
        if (result == null) {
            val errorMsg = failure ?: "timeout (3s)"
            lastError = errorMsg
            Log.d(TAG, "Screenshot failed: $errorMsg")
        }
        return result
    }

    private fun recordStats(clean: Boolean, success: Boolean) {
        if (success) {
            if (clean) cleanServed++ else rawServed++
        } else {
            if (clean) cleanFailed++ else rawFailed++
        }
        val now = System.currentTimeMillis()
        val lastTime = lastLogMs
        // The first call only sets the baseline time; nothing is logged until a later call is at
        // least logIntervalMs past it.
        if (lastTime == 0L) {
            lastLogMs = now
            return
        }
        if (now - lastTime >= logIntervalMs) {
            val total = cleanServed + rawServed + cleanFailed + rawFailed
            val delta = total - lastTotal
            // Integer division, so 5999 ms reports as 5s.
            val seconds = (now - lastLogMs) / 1000
            lastLogMs = now
            lastTotal = total
            val shouldLog = AppSettings(service).isDetectionLogEnabled()
            if (shouldLog) {
                // Failure counts are shown as raw/clean.
                val failedStr = if (cleanFailed + rawFailed > 0) " failed=$rawFailed/$cleanFailed last=\"$lastError\"" else ""
                Log.d(TAG, "A11y capture: +$delta captures/${seconds}s (rawServed=$rawServed cleanServed=$cleanServed$failedStr)")
            }
        }
    }

    private suspend fun processBitmap(raw: Bitmap, displayId: Int, clean: Boolean, maskOwnWindow: Boolean): CaptureRequest3 {
        val bitmap = if (maskOwnWindow) OwnWindowMask.maskOwnWindow(raw, displayId) else raw
        return CaptureRequest3(bitmap, true, !clean)
    }

    suspend fun waitFrames(count: Int) {
        var i = 0
        while (i < count) {
            kotlinx.coroutines.suspendCancellableCoroutine<Unit> { continuation ->
                Choreographer.getInstance().postFrameCallback { continuation.resume(Unit) }
            }
            i++
        }
    }
}

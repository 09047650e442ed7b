package app.ocr

import android.graphics.Bitmap
import android.view.Choreographer
import com.lorvirix.LorviRixAccessibilityService
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Takes the accessibility service's screenshots for the capture loop (API 30+), keeping at least
 * [minIntervalMs] between them.
 */
class CaptureController(@JvmField val service: LorviRixAccessibilityService) {
    /** Where the screenshot results are turned into bitmaps. */
    @JvmField val executor: Executor = Executors.newSingleThreadExecutor()
    var lastCaptureTime = 0L
    val minIntervalMs = 500L
    /** Set to have the next capture taken with the keyboard and the app's own overlays hidden. */
    var needsCleanCapture = false

    /** Waits [frames] drawn frames, so that what was hidden for the capture is off the screen. */
    suspend fun prepareCapture(frames: Int) = withContext(Dispatchers.Main) {
        repeat(frames) {
            suspendCancellableCoroutine<Unit> { continuation ->
                Choreographer.getInstance().postFrameCallback { continuation.resume(Unit) }
            }
        }
    }

    /** The screen went off: the next capture after it comes back is not held back by the last one. */
    fun onScreenOff() {
        lastCaptureTime = 0L
    }

    suspend fun capture(displayId: Int): Bitmap? {
        lastCaptureTime = System.currentTimeMillis()
        return TakeScreenshotStep(this, displayId)()
    }
}

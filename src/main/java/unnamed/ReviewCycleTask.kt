package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One review cycle of an [ImageImportSession]: waits [delayMs] when it is positive, then runs the session's
 * review of [bitmap]. Cancellation is rethrown; any other failure is logged and reported through [reporter].
 */
class ReviewCycleTask(
    /** Delay before running, in milliseconds. */
    private val delayMs: Long,
    private val processor: ImageImportSession,
    /** The bitmap to review. */
    private val bitmap: Bitmap?,
    private val reporter: MutableStateFlow<Any?>,
    private val region: Rect?,
    private val requestId: Long,
    private val force: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A zero or negative delay runs the review immediately.
            if (delayMs > 0) delay(delayMs)
            processor.processImage(bitmap, reporter, region, requestId, force)
        } catch (e: CancellationException) {
            // Rethrown so cancellation ends the coroutine instead of being reported as a failure.
            throw e
        } catch (e: Exception) {
            Log.e("ImageImportSession", "review cycle failed: ${e.message}", e)
            val message = e.message
            // Failures with a null message are reported as "Unknown error".
            reporter.value = FailedResult4(message ?: "Unknown error")
        }
    }
}

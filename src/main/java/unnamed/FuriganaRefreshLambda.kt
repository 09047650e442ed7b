package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The refresh a stable patched frame starts (the controller keeps its job as fallbackWaiter): runs
 * refreshFurigana on the frame, which recycles it.
 */
class FuriganaRefreshContinuation(
    private val controller: FuriganaController,
    private val bitmap: Bitmap,
    private val expectRefresh: Boolean,
    private val fullScreen: Boolean,
    private val trigger: DetectionResult,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.refreshFurigana(bitmap, expectRefresh, fullScreen, trigger)
    }
}

package unnamed

import android.graphics.Rect
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * Reads the boxes for [data] off the main thread, then shows them on [view]
 * or hides the boxes when none were found, and reports the result to
 * [BoxOverlayView.onBoxesSettled].
 *
 * Cancellation is rethrown; any other failure is logged and treated as no boxes.
 */
class ReadBoxesTask(
    private val view: BoxOverlayView,
    private val data: OneShotOverlayData,
    private val language: Language,
) : suspend (CoroutineScope) -> Unit {
    /** As the box overlay launches it: [completion] is unused, [kind] 1 is the only one. */
    constructor(view: BoxOverlayView, data: OneShotOverlayData, language: Language, completion: Continuation<*>?, kind: Int) :
        this(view, data, language)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val boxes =
            try {
                withContext(Dispatchers.Default) {
                    view.readingBoxes.read(data.textBlocks, language)
                }
            } catch (cause: CancellationException) {
                // Cancellation leaves the view untouched, including pendingJob. Only other
                // exceptions count as an empty result.
                throw cause
            } catch (error: Exception) {
                Log.w(
                    "CaptureOverlayLayer",
                    "reading boxes failed: ${error.javaClass.simpleName}",
                )
                emptyList<Rect>()
            }

        // Cleared once the read ends, whether or not boxes were found.
        view.pendingJob = null
        if (boxes.isNotEmpty()) {
            view.renderBoxes(boxes, data, ObstacleSet.DEFAULT, FuriganaMode.FURIGANA)
        } else {
            view.fadeOutBoxes(false)
        }
        // Reports the view's own hasBoxes after rendering or fading, not boxes.isNotEmpty().
        view.onBoxesSettled?.invoke(view.hasBoxes)
    }
}

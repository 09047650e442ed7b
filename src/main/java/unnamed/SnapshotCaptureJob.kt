/*
 * Runs one camera snapshot cycle by handing the bitmap, crop and timestamp to the session's
 * processSnapshot. Any ordinary failure becomes a FailedResult4 in the shared result state.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

class SnapshotCaptureJob(
    private val session: CameraSession2,
    private val bitmap: Bitmap,
    private val resultState: MutableStateFlow<Any?>,
    private val cropRect: Rect?,
    private val timestamp: Long,
    private val flag: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** As the camera's OCR prompt launches it: [completion] is unused. */
    constructor(session: CameraSession2, bitmap: Bitmap, resultState: MutableStateFlow<Any?>, cropRect: Rect?, timestamp: Long, flag: Boolean, completion: Continuation<*>?) :
        this(session, bitmap, resultState, cropRect, timestamp, flag)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            session.processSnapshot(bitmap, resultState, cropRect, timestamp, flag)
        } catch (e: CancellationException) {
            // Rethrowing lets the coroutine end as cancelled instead of publishing a failure
            // result.
            throw e
        } catch (e: Exception) {
            // Other exceptions are logged and published so observers see a result rather than
            // waiting; a null message becomes "Unknown error".
            Log.e("CameraSession", "snapshot cycle failed: ${e.message}", e)
            resultState.value = FailedResult4(e.message ?: "Unknown error")
        }
    }
}

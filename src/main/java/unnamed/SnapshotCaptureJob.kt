package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class SnapshotCaptureJob(
    private val session: CameraSession2,
    private val bitmap: Bitmap,
    private val resultState: MutableStateFlow<Any?>,
    private val cropRect: Rect,
    private val timestamp: Long,
    private val flag: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            session.processSnapshot(bitmap, resultState, cropRect, timestamp, flag)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("CameraSession", "snapshot cycle failed: ${e.message}", e)
            resultState.value = FailedResult4(e.message ?: "Unknown error")
        }
    }
}

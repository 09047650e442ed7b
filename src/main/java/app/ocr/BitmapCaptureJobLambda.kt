package app.ocr

import android.graphics.Bitmap
import com.lorvirix.CaptureService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body the service connection launches for a stored screenshot: runs
 * bitmapCaptureJob on the bitmap.
 */
class BitmapCaptureJob(
    @JvmField val service: CaptureService,
    @JvmField val bitmap: Bitmap,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.bitmapCaptureJob(bitmap)
    }
}

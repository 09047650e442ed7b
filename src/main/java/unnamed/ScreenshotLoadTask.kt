package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Loads the screenshot of the crop session (first) into the image view (second) off the main
 * thread, at most as wide as the screen of the context (fourth); once it shows, the crop button
 * (third) appears and the crop overlay (fifth) is placed on it.
 */
class ScreenshotLoadTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val session = first as ScreenshotCropSession
        val imageView = second as ImageView
        val cropButton = third as View
        val context = fourth as Context
        val overlay = fifth as CropOverlayView
        val width = context.resources.displayMetrics.widthPixels
        val bitmap = withContext(Dispatchers.IO) {
            ScreenshotViews.decodeSampled(File(session.screenshotId), width)
        } ?: return
        imageView.setImageBitmap(bitmap)
        cropButton.visibility = View.VISIBLE
        ScreenshotViews.updateCropOverlay(session, overlay, imageView)
    }
}

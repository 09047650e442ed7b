package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.util.Log
import android.view.Display
import android.view.View
import com.lorvirix.LorviRixApplication
import java.util.HashMap
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Blacks out LorviRix's own overlay windows in a captured frame so OCR doesn't read them.
 */
object OwnWindowMask {

    private const val TAG = "DetectionLog"

    var appContext: LorviRixApplication? = null

    /**
     * Keeps registration order and holds each view only once.
     */
    val ownWindows = LinkedHashSet<View>()

    val maskCache = HashMap<Int, List<Rect>>()

    /** Masks the own-window rects of [displayId] in [source]. Returns [source] itself when there
     *  is nothing to mask; when another bitmap is returned, [source] is recycled. On failure
     *  [source] is recycled and the error rethrown. */
    suspend fun maskOwnWindow(source: Bitmap, displayId: Int): Bitmap {
        val masked: Bitmap
        try {
            // Overlay views are only read on the main thread.
            var rects: List<Rect> = withContext(Dispatchers.Main.immediate) {
                ownWindows
                    .filter { it.isAttachedToWindow && it.display?.displayId == displayId }
                    .map { view ->
                        val location = IntArray(2)
                        view.getLocationOnScreen(location)
                        Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
                    }
            }
            // The caller gets the same bitmap back, and it is not recycled.
            if (rects.isEmpty()) return source

            var displaySize: Point? = null
            val context: Context? = appContext
            if (context != null) {
                val displayManager = context.getSystemService(DisplayManager::class.java)
                if (displayManager != null) {
                    val display: Display? = displayManager.getDisplay(displayId)
                    if (display != null) {
                        val size = DisplayUtils.physicalDisplaySize(context.createDisplayContext(display))
                        // A non-positive size counts as unknown, so the rects are used as
                        // measured.
                        if (size.x > 0 && size.y > 0) {
                            displaySize = size
                        }
                    }
                }
            }
            // For example, a 540x1200 frame from a 1080x2400 display gets one rect of 0,0 to
            // 540,1200.
            if (displaySize != null && (displaySize.x != source.width || displaySize.y != source.height)) {
                // The frame doesn't have the display's size, so the rects can't be placed on it:
                // mask the whole frame.
                Log.d(TAG, "[OwnWindowMask] d$displayId frame ${source.width}x${source.height} " +
                    "!= display ${displaySize.x}x${displaySize.y}: masking whole frame")
                rects = listOf(Rect(0, 0, source.width, source.height))
            }
            // fillRects may return source itself, so recycling below depends on identity.
            masked = BitmapMasker.fillRects(source, 0, 0, rects, true)
        } catch (t: Throwable) {
            // On any failure the caller must not use source again.
            source.recycle()
            throw t
        }
        if (masked !== source) {
            source.recycle()
        }
        return masked
    }
}

package unnamed

import android.graphics.Bitmap

/**
 * A captured frame of a display ([bitmap], read as [frame] too): [cropped] when the capture
 * source could give it (own windows masked out on request), [fromCache] when it may still show
 * the app's own overlays, so results from it are not kept.
 */
open class CaptureRequest3(
    @JvmField val bitmap: Bitmap,
    @JvmField val cropped: Boolean,
    @JvmField val fromCache: Boolean,
) {
    val frame: Bitmap
        get() = bitmap

    /** When the frame was captured (uptime), as the live session reads it. */
    @JvmField val timestampMs: Long = android.os.SystemClock.uptimeMillis()

    // Both capture paths grab the whole display, status and navigation bars included.
    val includesSystemUi: Boolean
        get() = true
}

/** The MediaProjection path's name for a captured frame. */
class Outcome3(bitmap: Bitmap, cropped: Boolean, fromCache: Boolean) : CaptureRequest3(bitmap, cropped, fromCache)

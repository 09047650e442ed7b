package unnamed

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * A text block of the camera or import overlay: [text] drawn over [bounds] (frame coordinates),
 * on the frame's own picture of that area ([crop]) when there is one.
 */
data class OverlayItem(
    val text: String,
    val bounds: Rect,
    val crop: Bitmap? = null,
)

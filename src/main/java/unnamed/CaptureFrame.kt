package unnamed

import android.graphics.Bitmap

/**
 * A captured frame handed to OCR: the picture, whether it shows system UI and the app's own
 * overlays, and the display geometry it was laid out for (null when unknown).
 */
class CaptureFrame(
    @JvmField val bitmap: Bitmap,
    @JvmField val includesSystemUi: Boolean,
    @JvmField val includesOwnOverlays: Boolean,
    @JvmField val frameGeometry: DisplayGeometry2? = null,
)

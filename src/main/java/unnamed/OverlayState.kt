package unnamed

import android.graphics.Rect

/**
 * An overlay as it was shown: the OCR result behind it, what was drawn, the tracked regions, the
 * crops, the frame size, the display mode and the settings key it was made under.
 */
class OverlayState(
    @JvmField val snapshot: OcrResult,
    @JvmField val content: CameraOverlayContent,
    @JvmField val regions: List<*>,
    @JvmField val crops: List<*>,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val mode: OverlayMode,
    @JvmField val key: String,
) {
    /** The tracked regions (group index and bounds), as a relock registers them again. */
    @Suppress("UNCHECKED_CAST")
    val items: List<Pair<Int, Rect>> get() = regions as List<Pair<Int, Rect>>

    /** What was drawn, as a relock shows it again. */
    val region: CameraOverlayContent get() = content
}

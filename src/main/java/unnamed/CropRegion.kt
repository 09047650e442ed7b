package unnamed

import android.graphics.Rect

/**
 * The part of a [width]x[height] frame an OCR read looks at ([rect], the whole frame when null),
 * whether its text is to be translated, and the tag its log lines carry.
 */
class CropRegion(
    @JvmField val rect: Rect?,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val translate: Boolean,
    @JvmField val tag: String,
)

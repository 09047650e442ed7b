package unnamed

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * One drawn piece of the camera overlay: [bitmap] placed at the top-left of [bounds] in frame
 * coordinates and drawn at 1/[scale]; it moves with the homography of group [groupId] (the whole
 * frame's when negative). A [translation] still waiting for its text pulses.
 */
class OverlayRegion(
    @JvmField val bitmap: Bitmap,
    @JvmField val bounds: Rect,
    @JvmField val groupId: Int,
    @JvmField val scale: Float,
    @JvmField val translation: TextBox?,
    @JvmField val item: OverlayItem?,
)

/** The overlay region under the name the camera session builds it by. */
typealias OverlayLayer = OverlayRegion

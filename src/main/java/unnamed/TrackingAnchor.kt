package unnamed

import android.graphics.Rect
import org.opencv.core.Mat
import org.opencv.core.MatOfKeyPoint

/**
 * A keyframe the camera tracker can find again: its ORB keypoints and descriptors, the frame
 * region they cover and the factor from the tracked (downscaled) image to frame pixels.
 */
class TrackingAnchor(
    @JvmField val id: Int,
    @JvmField val keypoints: MatOfKeyPoint,
    @JvmField val descriptors: Mat,
    @JvmField val region: Rect?,
    @JvmField val scale: Double,
) {
    fun release() {
        keypoints.release()
        descriptors.release()
    }
}

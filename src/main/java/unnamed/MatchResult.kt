package unnamed

import org.opencv.core.Point

/**
 * An anchor matched in a frame: the inlier pairs, the homography from the anchor to the frame and
 * the frame size.
 */
class MatchResult(
    @JvmField val inlierCount: Int,
    @JvmField val anchorPoints: List<Point>,
    @JvmField val framePoints: List<Point>,
    @JvmField val homography: DoubleArray,
    @JvmField val width: Int,
    @JvmField val height: Int,
)

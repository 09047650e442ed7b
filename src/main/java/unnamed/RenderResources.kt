package unnamed

import android.graphics.Rect
import org.opencv.core.Mat
import org.opencv.core.MatOfKeyPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.features2d.DescriptorMatcher
import org.opencv.features2d.ORB

/**
 * The camera session's frame tracker: the live anchor, the ORB detector and matcher used to find
 * anchors in frames, and the reference the overlay is moved from.
 */
class RenderResources {
    @JvmField
    var anchor: TrackingAnchor? = null
    @JvmField
    val detector: ORB = ORB.create(500)
    @JvmField
    val matcher: DescriptorMatcher = DescriptorMatcher.create(DescriptorMatcher.BRUTEFORCE_HAMMING)
    /** Empty: the whole image is searched. */
    @JvmField
    val mask = Mat()
    @JvmField
    val inlierMask = Mat()
    @JvmField
    val srcPoints = MatOfPoint2f()
    @JvmField
    val dstPoints = MatOfPoint2f()
    @JvmField
    var lostFrames = 0
    @JvmField
    var refPoints: ArrayList<Point> = ArrayList()
    @JvmField
    var curPoints: ArrayList<Point> = ArrayList()
    @JvmField
    var lastError = -1.0
    /** Homography from the anchor's keyframe to the current frame; null while nothing is tracked. */
    @JvmField
    var reference: DoubleArray? = null
    @JvmField
    var region: Rect? = null
    @JvmField
    var width = 0
    @JvmField
    var height = 0
    /** The tracked regions (index, frame bounds) of the current overlay. */
    @JvmField
    var regions: List<Pair<Int, Rect>> = emptyList()
    @JvmField
    var nextAnchorId = 1

    fun setReference(region: Rect?, homography: DoubleArray, width: Int, height: Int) {
        this.region = region
        this.reference = homography.copyOf()
        this.width = width
        this.height = height
    }

    /** Starts tracking afresh from the reference just set. */
    fun restart() {
        lostFrames = 0
        lastError = -1.0
    }

    /**
     * Makes [mat] (a [width]x[height] frame, possibly downscaled) the live anchor: its keypoints
     * are found again in later frames.
     */
    fun setKeyframe(mat: Mat, width: Int, height: Int) {
        val keypoints = MatOfKeyPoint()
        val descriptors = Mat()
        detector.detectAndCompute(mat, mask, keypoints, descriptors)
        val scale = if (mat.cols() > 0) width.toDouble() / mat.cols() else 1.0
        anchor?.release()
        anchor = TrackingAnchor(nextAnchorId++, keypoints, descriptors, Rect(0, 0, width, height), scale)
        refPoints = ArrayList(keypoints.toArray().map { it.pt })
        curPoints = ArrayList(refPoints)
        setReference(Rect(0, 0, width, height), Homography.IDENTITY_MATRIX, width, height)
        restart()
    }

    /** Drops the live anchor and the reference. */
    fun reset() {
        anchor?.release()
        anchor = null
        reference = null
        region = null
        regions = emptyList()
        refPoints = ArrayList()
        curPoints = ArrayList()
        restart()
    }

    companion object {
        /** The nine values of a 3x3 homography matrix, row by row. */
        @JvmStatic
        fun readValues(homography: Mat): DoubleArray {
            val values = DoubleArray(9)
            homography.get(0, 0, values)
            return values
        }
    }
}

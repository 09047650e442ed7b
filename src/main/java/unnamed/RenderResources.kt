package unnamed

import android.graphics.Rect
import org.opencv.core.Mat
import org.opencv.core.MatOfDMatch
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

    /** The working images of the render pass; the session's release frees each one. */
    @JvmField
    val maskTexture = Mat()
    @JvmField
    val colorTexture = Mat()
    @JvmField
    val depthTexture = Mat()
    @JvmField
    val outputTexture = Mat()
    @JvmField
    val inputTexture = Mat()
    @JvmField
    val lutTexture = Mat()
    @JvmField
    val cacheTexture = Mat()
    @JvmField
    val scratchTexture = Mat()
    @JvmField
    val referenceTexture = Mat()
    @JvmField
    val pyrTex = Mat()
    @JvmField
    val displayTexture = Mat()
    @JvmField
    val rawInputTexture = Mat()

    /** [reset], as the session's release calls it. */
    fun clear() = reset()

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

    /** The keypoints and descriptors of the frame [track] saw last. */
    @JvmField
    var previousKeypoints: MatOfKeyPoint? = null
    @JvmField
    var previousDescriptors: Mat? = null

    /**
     * Matches the ORB features of [mat] against the frame tracked before it: how many were matched
     * and how far they moved (the median), in pixels. Both are null for the first frame. Two frames
     * without features (a blank page) did not move; one without features beside one with them: the
     * movement is unknown (tracking lost).
     */
    fun track(mat: Mat): FrameStats {
        val keypoints = MatOfKeyPoint()
        val descriptors = Mat()
        detector.detectAndCompute(mat, mask, keypoints, descriptors)
        val lastKeypoints = previousKeypoints
        val lastDescriptors = previousDescriptors
        previousKeypoints = keypoints
        previousDescriptors = descriptors
        if (lastKeypoints == null || lastDescriptors == null) return FrameStats(null, null)
        try {
            if (lastDescriptors.empty() || descriptors.empty()) return FrameStats(0, if (lastDescriptors.empty() && descriptors.empty()) 0.0 else null)
            val matches = MatOfDMatch()
            matcher.match(lastDescriptors, descriptors, matches)
            val list = matches.toArray()
            matches.release()
            if (list.isEmpty()) return FrameStats(0, null)
            val before = lastKeypoints.toArray()
            val after = keypoints.toArray()
            // The median movement: a few features matched to a look-alike elsewhere (repeated strokes of text) don't
            // move a still picture.
            val moves = list.map {
                val from = before[it.queryIdx].pt
                val to = after[it.trainIdx].pt
                Math.hypot(to.x - from.x, to.y - from.y)
            }.sorted()
            return FrameStats(list.size, moves[moves.size / 2])
        } finally {
            lastKeypoints.release()
            lastDescriptors.release()
        }
    }

    /** How many of [anchor]'s descriptors find a close match (Hamming distance under 50) in [mat]. */
    fun countMatches(anchor: TrackingAnchor, mat: Mat): Int {
        val keypoints = MatOfKeyPoint()
        val descriptors = Mat()
        try {
            detector.detectAndCompute(mat, mask, keypoints, descriptors)
            if (descriptors.empty() || anchor.descriptors.empty()) return 0
            val matches = MatOfDMatch()
            matcher.match(anchor.descriptors, descriptors, matches)
            val count = matches.toArray().count { it.distance < 50f }
            matches.release()
            return count
        } finally {
            keypoints.release()
            descriptors.release()
        }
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

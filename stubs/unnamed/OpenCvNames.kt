// Stands in for R8's shrunk names of OpenCV's Java API (org.opencv core, features2d) as the camera session's anchor matching calls them.
package unnamed

import org.opencv.core.DMatch
import org.opencv.core.KeyPoint
import org.opencv.core.Mat
import org.opencv.core.MatOfDMatch
import org.opencv.core.MatOfKeyPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.features2d.DescriptorMatcher
import org.opencv.features2d.Feature2D

typealias ct1 = MatOfKeyPoint

typealias dt1 = MatOfDMatch

typealias zh2 = Point

fun Mat.h(): Boolean = empty()

fun Mat.q() = release()

fun Mat.d(): Int = cols()

fun Mat.r(): Int = rows()

fun Mat.l(row: Int, col: Int): DoubleArray = get(row, col)

fun MatOfKeyPoint.y(): Array<KeyPoint> = toArray()

fun MatOfDMatch.w(): Array<DMatch> = toArray()

fun MatOfPoint2f.w(vararg points: Point) = fromArray(*points)

val KeyPoint.a: Point get() = pt

val DMatch.a: Int get() = queryIdx

val DMatch.b: Int get() = trainIdx

val DMatch.d: Float get() = distance

fun Feature2D.a(image: Mat, mask: Mat, keypoints: MatOfKeyPoint, descriptors: Mat) =
    detectAndCompute(image, mask, keypoints, descriptors)

/** The two nearest matches of each query descriptor, for the ratio test. */
fun DescriptorMatcher.a(matches: MutableList<MatOfDMatch>, query: Mat, train: Mat) =
    knnMatch(query, train, matches, 2)

/** R8's shrunk name for Calib3d's findHomography, as the camera session's relock calls it. */
object ShrunkCalib3d {
    /** The RANSAC homography from [src] to [dst]; [mask] marks the inliers. */
    @JvmStatic
    fun b(src: MatOfPoint2f, dst: MatOfPoint2f, mask: Mat): Mat =
        org.opencv.calib3d.Calib3d.findHomography(src, dst, org.opencv.calib3d.Calib3d.RANSAC, 3.0, mask)
}

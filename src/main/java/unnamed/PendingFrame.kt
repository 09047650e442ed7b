package unnamed

import android.graphics.Bitmap
import org.opencv.core.Mat

/** A keyframe waiting for its acquisition: the captured frame under the name the frame listener builds it by. */
class PendingFrame(owner: Any?, bitmap: Bitmap, mat: Mat) : CapturedFrame(owner, bitmap, mat)

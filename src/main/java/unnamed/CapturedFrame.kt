package unnamed

import android.graphics.Bitmap
import org.opencv.core.Mat

/**
 * A camera frame handed to OCR: its picture and the grey matrix the tracker saw, owned by the frame
 * until [release].
 */
open class CapturedFrame(
    @JvmField val owner: Any?,
    @JvmField val bitmap: Bitmap,
    @JvmField val mat: Mat,
) {
    val width: Int get() = bitmap.width
    val height: Int get() = bitmap.height

    /** A copy of the picture that stays valid after [release]. */
    fun copyBitmap(): Bitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)

    fun release() {
        mat.release()
        bitmap.recycle()
    }
}

package unnamed

import android.graphics.Bitmap

/** A recognition result handle that holds native or pooled memory until it is given back. */
interface ImageLease {
    /** Gives the memory back once the result was used. */
    fun release()

    /** Drops the result before it was used. */
    fun cancelPending()
}

/**
 * What recognizing a region of a frame gave: the text found ([ocr], null when there was none)
 * and the recognizer's [status] (why there was no text, or its report).
 */
data class RecognizeResult(val ocr: OverlayResult?, val status: Any?)

/**
 * Text recognized in a crop of a frame: the result ([blocks]) and its [text] in the script of the
 * language, the crop's place in the frame ([left], [top], [cropWidth] x [cropHeight]), the
 * frame's size ([width] x [height]), and the [handle] to give back after use.
 */
data class OverlayResult(
    val blocks: OcrResult,
    val text: String,
    val left: Int,
    val top: Int,
    val width: Int,
    val height: Int,
    val cropWidth: Int,
    val cropHeight: Int,
    val handle: ImageLease?,
) {
    val right: Int get() = left + cropWidth
    val bottom: Int get() = top + cropHeight
}

/**
 * The last frame that gave no text, with the request and the recognizer's report for it, so an
 * identical frame is not recognized again.
 */
class RecognitionCache {
    var bitmap: Bitmap? = null
    var request: AskRequest? = null
    var callback: Any? = null
    var hitCount = 0
    var storeCount = 0
}

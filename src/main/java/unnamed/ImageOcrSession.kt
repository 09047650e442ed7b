package unnamed

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * The image import's OCR session as its screen uses it (ImageImportSession reads it as OcrSession;
 * the Java OcrSession is a loaded model session): translation of one text, the snapshot of what was
 * read, and OCR of the rect of a bitmap started after the delay. The camera's side of the same role
 * is CameraSessionCallbacks.
 */
interface ImageOcrSession {
    suspend fun translateText(text: String): TranslatedText?

    fun snapshot(): OcrSnapshot?

    fun startOcr(bitmap: Bitmap, rect: Rect?, delayMs: Long, precise: Boolean): OcrHandle
}

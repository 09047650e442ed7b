package unnamed

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * The image import's OCR session as its screen uses it (ImageImportSession reads it as OcrSession;
 * the Java OcrSession is a loaded model session): translation of one text, the snapshot of what was
 * read, and OCR of the rect of a bitmap started after the delay. The camera's side of the same role
 * is CameraSessionCallbacks. The viewer's frozen review panel takes it as its renderer: OCR under the
 * name render, the snapshot as its current scene.
 */
interface ImageOcrSession : FrameRenderer {
    suspend fun translateText(text: String): TranslatedText?

    fun snapshot(): OcrSnapshot?

    fun startOcr(bitmap: Bitmap, rect: Rect?, delayMs: Long, precise: Boolean): OcrHandle

    override fun render(bitmap: Bitmap, rect: Rect?, delayMs: Long, precise: Boolean): OcrHandle = startOcr(bitmap, rect, delayMs, precise)

    override fun currentSnapshot(): FrozenLookupScene? = snapshot()
}

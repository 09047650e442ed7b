package unnamed

import android.graphics.Bitmap

/** Reads the text of a frame with one OCR engine. */
interface FrameReader {
    suspend fun read(bitmap: Bitmap, request: OcrRequest): OcrOutput
}

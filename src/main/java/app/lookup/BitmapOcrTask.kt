package app.lookup

import android.graphics.Bitmap
import app.ocr.JapaneseOcr

// Runs Japanese OCR on the bitmap, then recycles it.
suspend fun DragLookupEngine.bitmapOcr(query: String, bitmap: Bitmap): List<RecognizedLine>? {
    try {
        lastQuery = query
        return JapaneseOcr.instance.recognizeLines(bitmap, "ja")
    } finally {
        bitmap.recycle()
    }
}

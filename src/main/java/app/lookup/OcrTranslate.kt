package app.lookup

import android.graphics.Bitmap
import app.ocr.JapaneseOcr

/**
 * Runs Japanese text recognition on a screenshot, first caching the prepared
 * source on the session. Takes ownership of [bitmap] and recycles it on every
 * path, including when OCR throws.
 */
suspend fun ocrTranslate(
    translator: LookupSession,
    bitmap: Bitmap,
): List<NlOcr.TextLine> {
    try {
        // Preparation has to happen before the finally block recycles the bitmap.
        translator.prepared = LookupSession.prepare(translator, bitmap)

        return JapaneseOcr.instance().recognizeLines(bitmap, "ja")
    } finally {
        // Runs even when OCR throws, so callers must not touch the bitmap afterwards.
        bitmap.recycle()
    }
}

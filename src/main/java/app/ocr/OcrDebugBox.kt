package app.ocr

import android.graphics.Rect

/** One recognized box for the OCR debug view; confidence is −1 where none is known, text and language empty for a group. */
data class OcrDebugBox(
    val box: Rect,
    val confidence: Float = -1f,
    val text: String = "",
    val language: String = "",
)

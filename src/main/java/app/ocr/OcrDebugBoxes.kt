package app.ocr

/** The debug boxes of one OCR pass, in the preprocessed image; divide by [processScale] for the source. */
data class OcrDebugBoxes(
    val blocks: List<OcrDebugBox>,
    val lines: List<OcrDebugBox>,
    val elements: List<OcrDebugBox>,
    val groups: List<OcrDebugBox>,
    val processScale: Float,
)

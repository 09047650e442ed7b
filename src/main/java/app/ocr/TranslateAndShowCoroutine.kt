/*
 * Translates the text and gives the fragment a TranslationResult that combines the inputs with the
 * pair's two values; any exception shows an error with an empty message instead.
 */
package app.ocr

import app.dictionary2.TranslationResult
import com.lorvirix.CaptureService
import com.lorvirix.ui.TranslationResultFragment

private suspend fun CaptureService.translateAndShow(
    text: String,
    ocrBlocks: List<OcrBlock>,
    captureTime: String,
    captureSnapshotId: String,
    fragment: TranslationResultFragment
) {
    try {
        val tr = translate(text)
        fragment.showResult(
            TranslationResult(
                text, ocrBlocks, tr.first, captureTime, captureSnapshotId, tr.second
            )
        )
    } catch (e: Exception) {
        fragment.showError("")
    }
}

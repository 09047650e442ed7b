package unnamed

import android.graphics.Bitmap

/**
 * What a one-shot cycle translates the OCR result of a crop with (OneShotManager.createProcessor
 * picks one per display mode): the overlay boxes, one per OCR line where the pipeline translates,
 * handing partial ones to [onPartial] as they come. ImageImportSession's TranslationPipeline is another thing.
 */
interface OverlayPipeline {
    suspend fun translate(
        group: OcrResult,
        bitmap: Bitmap,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        onPartial: suspend (List<TextBox>) -> Unit,
    ): List<TextBox>
}

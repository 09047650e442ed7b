package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import com.lorvirix.CaptureService

/** The translation state of a set of OCR texts, read under this name by the overlay pipeline. */
typealias OcrSource = KeyedValueSet

/**
 * The overlay helpers under the names the OCR overlay calls them by; FuriganaAnnotator does the
 * work.
 */
object OverlayRenderer {
    // Background and text color per rect, as the (first, second) pairs the overlay reads.
    fun sampleColors(bitmap: Bitmap, rects: List<Rect>, offsetX: Int, offsetY: Int): List<ValuePair> =
        FuriganaAnnotator.sampleBackgroundColors(bitmap, ArrayList(rects), offsetX, offsetY)
            .map { ValuePair(it.first, it.second) }

    suspend fun retranslateMissing(
        service: CaptureService,
        blocks: List<Any?>,
        texts: List<Any?>,
        source: OcrSource,
        results: List<Any?>,
        onResults: ((List<TextBox>) -> Unit)?,
    ) = FuriganaAnnotator.annotateCapture(
        service, blocks, texts, source, results,
        onResults?.let { report -> { merged, _ -> @Suppress("UNCHECKED_CAST") report(merged as List<TextBox>) } },
    )

    @Suppress("UNCHECKED_CAST")
    fun toEntries(items: ArrayList<*>, ocrResult: OcrResult?): List<TextBox> =
        FuriganaAnnotator.sortByAnnotations(items as ArrayList<TextBox>, ocrResult)

    fun toDisplay(list: List<TextBox>): RecognizedText = FuriganaAnnotator.buildRecognizedText(list).copy(boxes = list)

    @Suppress("UNCHECKED_CAST")
    fun collectTexts(items: ArrayList<*>): String? = FuriganaAnnotator.joinTexts(items as ArrayList<TextBox>)
}

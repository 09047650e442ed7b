/*
 * Runs OCR on a captured frame and compares the new text with the stored ocrText to decide how the
 * furigana overlays are refreshed. Each outcome is logged to ocrPipeline as a gate decision. Grown
 * or near-identical text goes on through runPipelineFor. Changed text drops the overlays whose
 * boxes no longer match a recognised block and clears the stored text. stepCount is shared across
 * calls: the grown and changed paths reset it, and the others advance it. The finally block
 * recycles the bitmap on every exit, including the early returns.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import com.lorvirix.CaptureService

internal suspend fun FuriganaController.refreshFurigana(
    bitmap: Bitmap,
    expectRefresh: Boolean,
    fullScreen: Boolean,
    trigger: DetectionResult,
) {
    try {
        // recycleBitmap is false because the finally block below recycles the bitmap, after
        // runPipelineFor may still have used it.
        val result = service.recognizeWithMemo(bitmap, displayId, expectRefresh, fullScreen, recycleBitmap = false)
        val ocrResult: RecognizedText =
            result.text
                ?: run {
                    handleEmpty(trigger, result.callback)
                    // Returning here still runs the finally block, so the bitmap is recycled.
                    return
                }
        val prev = ocrText
        val normalizedPrev = if (prev != null) normalizeText(this, prev) else ""
        val current = normalizeText(this, ocrResult.text)
        val textChanged = prev != null && PreviewHelper.isDissimilar(normalizedPrev, current)
        val lengthened = prev != null && PreviewHelper.isNearPrefix(prev, ocrResult.text)
        val singleCharKana = prev != null && !PreviewHelper.isDissimilar(prev, ocrResult.text)
        // The when takes the first branch that matches, so grown text is logged as EVOLVING even
        // when it is also dissimilar.
        ocrPipeline?.recordGateDecision(
            trigger,
            when {
                prev == null -> DetectionGate.AWAITING_CLEAN
                lengthened -> DetectionGate.EVOLVING
                textChanged -> DetectionGate.KANJI_CHANGED
                singleCharKana -> if (isReady()) DetectionGate.RELEASE else DetectionGate.SETTLED
                else -> DetectionGate.KANA_SHIFT
            },
        )
        if (lengthened) {
            stepCount = 0
            runPipelineFor(ocrResult, bitmap, expectRefresh, fullScreen, result.callback, null)
            return
        }
        if (textChanged) {
            stepCount = 0
            Log.d("DetectionLog", "Furigana: text changed, requesting clean capture")
            val currentBlocks = ocrResult.layout.blocks.map { it.text to it.bounds }
            // Boxes that still match a recognised block are kept; the others are removed.
            val kept =
                boxes.filter { box ->
                    currentBlocks.any { (text, rect) -> PreviewHelper.matchesBlock(box.text, box.bounds, text, rect) }
                }
            val stale =
                boxes.filterNot { box ->
                    currentBlocks.any { (text, rect) -> PreviewHelper.matchesBlock(box.text, box.bounds, text, rect) }
                }
            CaptureService.removeOverlays(stale.flatMap { it.overlays }, displayId)
            boxes = kept
            activeOverlays = kept.flatMap { it.overlays }.ifEmpty { null }
            ocrText = null
            previousResult = null
            // A fresh capture is requested only once no overlay remains. Accessibility capture is
            // used on API 30 and above unless legacy capture is forced.
            if (activeOverlays == null) {
                (if (!CaptureFlags.forceLegacyCapture && Build.VERSION.SDK_INT >= 30) AccessibilityCapture else ProjectionCapture)
                    .current()
                    ?.requestCapture(displayId)
            }
            frameProvider()?.flush(displayId)
            return
        }
        if (singleCharKana) {
            runPipelineFor(ocrResult, bitmap, expectRefresh, fullScreen, result.callback, null)
        }
        // Every 20 refreshes without a reset trigger the step limit handler.
        if (++stepCount >= 20) onStepLimitReached()
    } finally {
        if (!bitmap.isRecycled) bitmap.recycle()
    }
}

/*
 * Asks the service whether the given bitmap shows new text and logs a recapture note when it does.
 */
package app.ocr

import android.graphics.Bitmap
import com.lorvirix.CaptureService

internal class TextChangeRecaptureStep(
    private val service: CaptureService,
    private val bitmap: Bitmap?,
    private val textBlocks: List<OcrBlock>?,
) {
    suspend operator fun invoke() {
        if (service.hasNewText(bitmap)) {
            AppLog.log("D: New text → recapture/merge")
        }
    }
}

/*
 * Wraps the service's setup for one target language as a suspending step.
 */
package app.ocr

import com.lorvirix.CaptureService

internal class ModelSetupStep(
    private val service: CaptureService,
    private val targetLang: String,
) {
    suspend operator fun invoke() = service.setUpForLanguage(targetLang)
}

/*
 * Suspends on the translator's model download and logs any Exception it throws instead of passing
 * it on.
 */
package app.ocr

import android.util.Log
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class ModelDownloadStep(
    private val downloader: MlTranslator,
) {
    suspend operator fun invoke() {
        try {
            // ensureModel gets the raw continuation and returns either a result or the suspended
            // marker.
            suspendCoroutineUninterceptedOrReturn<Any?> { MlTranslator.ensureModel(downloader, it) }
        } catch (e: Exception) {
            Log.w("CaptureService",
                "ML Kit model download failed (offline fallback unavailable): ${e.message}")
        }
    }
}

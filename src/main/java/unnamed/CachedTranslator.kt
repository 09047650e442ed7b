package unnamed

import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.Translator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** An ML Kit translator for one language pair and whether its model is known to be on the device. */
class CachedTranslator(@JvmField val client: Translator) {
    @Volatile
    @JvmField var modelReady: Boolean = false

    /** Suspends until the pair's model is downloaded; a failed download is thrown here. */
    suspend fun ensureModelDownloaded() {
        if (modelReady) return
        suspendCancellableCoroutine<Unit> { continuation ->
            client.downloadModelIfNeeded(DownloadConditions.Builder().build())
                .addOnSuccessListener { continuation.resume(Unit) }
                .addOnFailureListener { e -> continuation.resumeWithException(e) }
        }
        modelReady = true
    }
}

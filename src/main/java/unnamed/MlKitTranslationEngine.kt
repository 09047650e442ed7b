/*
 * Translates text on the device with ML Kit and reports fixed capabilities: always ready, no
 * network, support claimed for every language pair. Each call looks up or creates a cached
 * translator for its source and target pair, runs the model step, then suspends until ML Kit's
 * callback delivers the result.
 */
package unnamed

import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MlKitTranslationEngine : OfflineTranslator {

    override val id: String get() = "mlkit"

    override fun getDisplayName(): String = "ML Kit"

    override val priority: Int get() = 30

    override fun getSpeedFactor(): Float = 1.0f

    override fun requiresNetwork(): Boolean = false

    override fun getModelSizeMb(): Float? = 5.0f

    override fun supportsOffline(): Boolean = true

    override fun supportsLanguagePair(sourceLang: String, targetLang: String): Boolean = true

    override fun isReady(): Boolean = true

    override fun close() {
    }

    override suspend fun translate(text: String, sourceLang: String, targetLang: String): String? {
        // Each direction is its own key, so en to ja and ja to en become two separate cache
        // entries and two clients.
        val key = sourceLang to targetLang
        // The client is only built the first time a pair is seen; later calls for the same pair
        // reuse the cached one.
        val translator = TranslatorCache.translators.computeIfAbsent(key) {
            val optionsBuilder = TranslatorOptions.Builder().apply {
                setSourceLanguage(sourceLang)
                setTargetLanguage(targetLang)
            }
            val client = Translation.getClient(optionsBuilder.build())
            CachedTranslator(client)
        }

        // This runs before any translate request is issued, so if it throws, no translation is
        // attempted.
        translator.ensureModelDownloaded()

        // The coroutine resumes with the translated string on success; on failure the exception is
        // rethrown to the caller instead of returning null.
        return suspendCancellableCoroutine { continuation ->
            translator.client.translate(text)
                .addOnSuccessListener { translation ->
                    continuation.resume(translation)
                }
                .addOnFailureListener { e ->
                    continuation.resumeWithException(e)
                }
        }
    }

}

package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.CancellationException

/**
 * Downloads OCR packs for a language and reports whether the open mirror or the ML Kit fallback
 * made the models ready.
 */
object OcrPackPrimer {

    /**
     * The language setup's form: makes the OCR packs of [language] ready. A download, when one is
     * needed, runs only if [onPackDownloadGate] (when given) lets it, with [onServiceVisibility]
     * told true while it runs and false after. With [reDownloading] (the language has no built-in
     * recognizer) a pack still missing afterwards throws IllegalStateException. Tells whether the
     * language's OCR is ready.
     */
    @JvmStatic
    suspend fun ensureOcrPack(
        context: Context,
        language: Language,
        prefs: AnkiDeckApi,
        onPackDownloadGate: (suspend () -> PackDownloadGate)?,
        onServiceVisibility: ((Boolean) -> Unit)?,
        reDownloading: Boolean,
    ): Boolean {
        val appContext = context.applicationContext
        // A selected pack that is not ready yet is downloaded as well as a missing one.
        val needed = prefs.selectedPackOrNull(language) != null || !OcrModelManager.isLanguageReady(appContext, language)
        if (needed && (onPackDownloadGate == null || onPackDownloadGate() == PackDownloadGate.DOWNLOAD)) {
            onServiceVisibility?.invoke(true)
            try {
                OcrModelManager.downloadPacksFor(appContext, language) { _, _ -> Unit }
            } finally {
                onServiceVisibility?.invoke(false)
            }
        }
        val ready = OcrModelManager.isLanguageReady(appContext, language)
        if (reDownloading) {
            check(ready) { "required OCR pack missing for ${language.code} after download attempt" }
        }
        return ready
    }

    @JvmStatic
    suspend fun ensureOcrPack(
        context: Context,
        lang: Language,
        detectionDescriptor: String,
        scriptDescriptor: ScriptDescriptor,
        onProgress: (Long, Long) -> Unit,
        requirePack: Boolean,
    ): Boolean {
        val appContext = context.applicationContext
        val tag = LanguageProfiles.getProfile(lang).tag
        val hitOpenMirror = PackDownloader.downloadPack(
            appContext, tag, detectionDescriptor, scriptDescriptor,
        )
        // Fall back to the ML Kit models when the pack download did not succeed.
        val ready = hitOpenMirror || MlKitPreloader.preloadModels(tag, detectionDescriptor)
        try {
            OcrModelManager.downloadPacksFor(appContext, lang, onProgress as Function2<Any?, Any?, Any?>)
        } catch (ce: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the catch-all below.
            throw ce
        } catch (e: Exception) {
            Log.w(
                "ActivePairPriming",
                "default OCR download failed for ${lang.code}; using ML Kit floor",
                e,
            )
        }
        // A missing pack throws IllegalStateException here. The return value still reflects only
        // the mirror or ML Kit result.
        if (requirePack) {
            check(OcrModelManager.isLanguageReady(appContext, lang)) {
                "required OCR pack missing for ${lang.code} after download attempt"
            }
        }
        return ready
    }
}

package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * Caches one engine per [Language]. The first call for a language publishes
 * the engine; concurrent callers all get the same instance.
 */
internal object LanguageEngineRegistry {

    private val engineCache = ConcurrentHashMap<Language, TextSegmenter>()

    @JvmStatic
    fun getEngine(context: Context, language: Language): TextSegmenter {
        // Cached engines live as long as this object, so they are built with the application
        // context rather than the caller's.
        val app = context.applicationContext
        engineCache[language]?.let { return it }
        val next = when (language) {
            Language.JA -> JapaneseDictionaryRepository(app)
            Language.ZH -> ZhDictionaryRepository(app, Language.ZH)
            Language.ZH_HANT -> ZhDictionaryRepository(app, Language.ZH_HANT)
            Language.KO -> KoreanDictionary(app)
            Language.VI -> LocalDictionary(app)
            else -> OfflineDictionary(app, language)
        }
        // Two racing callers may both build an engine. putIfAbsent keeps the first, and the losing
        // caller returns the stored instance.
        val existing = engineCache.putIfAbsent(language, next)
        return existing ?: next
    }

    /** [getEngine] for the profile's language. */
    @JvmStatic
    fun engineFor(context: Context, profile: LanguageProfile): TextSegmenter = getEngine(context, profile.language)

    /**
     * Drops and closes cached engines whose [Language.family] matches
     * [language], so a subsequent [getEngine] builds a fresh engine.
     */
    @JvmStatic
    fun releaseEngines(language: Language) {
        // Matches by family, so one call can drop several cached languages. Each one removed is
        // closed, and getEngine then builds a fresh one.
        engineCache.keys
            .filter { it.family() == language }
            .forEach { engineCache.remove(it)?.close() }
    }

    /**
     * Warms the engine for [language] so the first lookup doesn't pay the
     * load cost. A corrupt pack is uninstalled; other failures are logged.
     */
    suspend fun preload(context: Context, language: Language) {
        val app = context.applicationContext
        // Warms the cached instance, which is the same one later getEngine calls return.
        val engine = getEngine(app, language)
        when (val outcome = engine.loadDictionary()) {
            is PreloadOk -> Unit
            is PackMissing -> {
                LogSink.record(
                    Log.w(
                        "SourceLanguageEngines",
                        "preload($language) reported PackMissing after isInstalled() passed",
                    ),
                )
            }
            // Pack on disk is broken: uninstall it.
            is PackCorrupt -> {
                val reason = outcome.reason
                Log.w(
                    "SourceLanguageEngines",
                    "preload($language) reported PackCorrupt: $reason — uninstalling",
                )
                // Only PackCorrupt uninstalls the pack; every other outcome keeps it.
                SuspendHelper.uninstall(app, language)
            }
            // The tokenizer didn't warm up. Keep the install; the next call retries.
            is WarmUpFailed -> {
                val reason = outcome.reason
                LogSink.record(
                    Log.w(
                        "SourceLanguageEngines",
                        "preload($language) tokenizer warm-up failed: $reason — keeping pack, next call retries",
                    ),
                )
            }
        }
    }

}

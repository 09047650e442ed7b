package unnamed

import java.util.concurrent.ConcurrentHashMap

/** One [Stage] per language pair, shared by the lookups. */
object TranslationCacheFactory {
    private val stages = ConcurrentHashMap<Pair<String, String>, Stage>()

    @JvmStatic
    fun get(sourceLang: String, targetLang: String): Stage =
        stages.getOrPut(sourceLang to targetLang) { Stage(sourceLang, targetLang) }
}

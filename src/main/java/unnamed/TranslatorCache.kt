package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The ML Kit translators made so far, one per source and target pair. */
object TranslatorCache {
    @JvmField val translators = ConcurrentHashMap<Pair<String, String>, CachedTranslator>()
}

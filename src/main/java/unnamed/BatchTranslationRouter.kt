package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * Splits a translation batch between the offline route and one online batch call.
 */
object BatchTranslationRouter {

    /**
     * Fills each index from the offline route, then sends the texts still missing to
     * [onlineTw] in one call and merges its answers back in order.
     */
    @JvmStatic
    suspend fun route(
        texts: List<String>,
        offline: List<*>,
        translator: OfflineTranslator,
        onlineTw: suspend (List<String>) -> List<*>,
    ): CombinedResult {
        // offline must have one entry per text, matched by index.
        require(offline.size == texts.size) {
            "routeOffline size ${offline.size} != texts size ${texts.size}"
        }

        val merged = arrayOfNulls<Any>(texts.size)

        coroutineScope {
            OfflineRouteTask(texts, offline, merged, translator, 8).run(this)
        }

        // A null slot means the offline route gave no result. Indices are ascending, so online[k]
        // belongs to missingIdx[k].
        val missingIdx = texts.indices.filter { merged[it] == null }
        // No online call is made when every text was filled offline.
        val online = if (missingIdx.isEmpty()) emptyList<Any?>()
            else onlineTw(missingIdx.map { texts[it] })
        // Example: with 4 texts and slots 0 and 2 filled, missingIdx is [1, 3], so the online call
        // gets texts[1] and texts[3] and must return 2 results.
        check(online.size == missingIdx.size) {
            "online batch returned ${online.size} results for ${missingIdx.size} texts"
        }
        missingIdx.forEachIndexed { k, idx -> merged[idx] = online[k] }

        // The raw online list is returned alongside the merged one.
        return CombinedResult(merged.toList(), online)
    }
}

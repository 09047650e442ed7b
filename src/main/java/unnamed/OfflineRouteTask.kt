package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * The offline half of BatchTranslationRouter: each text whose [offline] entry names a language
 * pair goes to [translator], at most [parallelism] at a time; its answer lands in [merged] at the
 * same index. A text without a pair, or whose translation fails, keeps a null slot for the online
 * call.
 */
class OfflineRouteTask(
    val texts: List<String>,
    val offline: List<*>,
    val merged: Array<Any?>,
    val translator: OfflineTranslator,
    val parallelism: Int,
) {
    fun run(scope: CoroutineScope) {
        val permits = Semaphore(parallelism)
        texts.indices.forEach { idx ->
            val pair = offline[idx] as? LanguagePair ?: return@forEach
            if (!translator.supports(pair.source, pair.target)) return@forEach
            scope.launch {
                permits.withPermit {
                    try {
                        merged[idx] = translator.translate(texts[idx], pair.source, pair.target)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        merged[idx] = null
                    }
                }
            }
        }
    }
}

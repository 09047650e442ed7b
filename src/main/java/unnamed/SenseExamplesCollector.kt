/*
 * Collects the deinflected forms of every example of every sense, nested as senses, then examples,
 * then string pairs.
 */
package unnamed

import com.lorvirix.model.Sense
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

private suspend fun collectSenseExamples(
    senses: List<Sense>,
    transformationHost: CrossThreadTransformationHost,
    isOnline: IsOnlineProvider,
): List<List<List<Pair<String, String>>>> {
    return coroutineScope {
        // Each sense's examples run concurrently, but awaitAll finishes one sense before the next
        // sense starts.
        senses.map { sense ->
            sense.examples.map { ex ->
                async {
                    gatherDeinflectedForms(ex.text.stripIgnoredTildeSegments(), transformationHost, isOnline).toList()
                }
            }.awaitAll()
        }
    }
}

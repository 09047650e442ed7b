package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dwell-timer entry point. Runs the state machine's lookup, then hands the
 * result to the main thread together with the dwell key and the callback.
 */
suspend fun dwellLookupCoroutine(
    stringStateMachine: StringStateMachine,
    index: Int,
    count: Int,
    strings: List<String>,
    key: DwellKey,
    callback: LookupCallback,
) {
    try {
        val resolution = stringStateMachine.lookup(index, count, strings, isDwell = true)
            ?: return
        // The result and callback are handed over on the main thread.
        withContext(Dispatchers.Main) {
            TranslationCoroutine(stringStateMachine, key, resolution, callback)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the dwell job stops instead of having the catch below log it
        // as a failed lookup.
        throw e
    } catch (e: Exception) {
        CommonHelpers.logWarning("Dwell lookup failed: ", e.message, "DragLookup")
    }
}

/** Stores the result of [transform] for the element at [index] in the same slot of [results]. */
suspend fun transformElementInto(
    results: Array<Any?>,
    index: Int,
    transform: suspend (Any?) -> Any?,
    items: List<Any?>,
) {
    results[index] = transform(items[index])
}

package unnamed

import kotlin.coroutines.Continuation

/**
 * Hands each entry's values to onUpdate when they differ from the last ones seen, which snapshot
 * holds (the values known at the start before the first update).
 */
class ValueUpdateStep(
    val snapshot: ValueHolder,
    val onUpdate: (suspend (HashMap<Int, String>) -> Map<Int, String>)?,
    val completion: Continuation<*>?,
    val label: Int,
) {
    suspend operator fun invoke(value: Any?) {
        val entry = value as TranslationEntry
        if (entry.map != snapshot.value) {
            snapshot.value = entry.map
            onUpdate?.invoke(entry.map)
        }
    }
}

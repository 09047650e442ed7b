package unnamed

/**
 * Collector that stores the first emitted value satisfying [predicate] in [holder]
 * and then aborts the collection with [FlowAbortException].
 */
private class FlowPredicateCollector(
    private val holder: BoxedValue<Any?>,
    private val predicate: suspend (Any?) -> Boolean,
) : ValueCollector {
    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            holder.value = value
            // Throwing ends the collection at the first match, so later values are never stored.
            throw FlowAbortException(this)
        }
    }
}

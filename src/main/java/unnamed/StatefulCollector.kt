package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Passes a value on to [downstream] only when it differs from the one passed on before. */
class StatefulCollector(
    private val state: CollectorState,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (state.last != CollectorState.NONE && state.last == value) return
        state.last = value
        downstream.emit(value)
    }
}

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One stage of a flow chain, chosen by kind. Kind 23 turns each translation entry of upstream into
 * one keyed by position in the KeyedValueSet given as arg; kind 1 runs the ValueUpdateStep given as
 * arg on each value and passes the value on.
 */
class FlowStage(val kind: Int, val upstream: Flow<*>, val arg: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            when (kind) {
                23 -> {
                    val entry = value as TranslationEntry
                    collector.emit(TranslationEntry((arg as KeyedValueSet).reindexMap(entry.map), entry.ready))
                }
                else -> {
                    (arg as ValueUpdateStep).invoke(value)
                    collector.emit(value)
                }
            }
        }
    }
}

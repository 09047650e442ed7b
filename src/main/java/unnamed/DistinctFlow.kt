package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ValueTrackingCollector : FlowCollector<Any?> {
    val mode: Int
    val previous: Ref.ObjectRef<Any?>
    val downstream: FlowCollector<Any?>

    // Passes a value on only when it differs from the last one passed on.
    constructor(source: nk0, previous: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) {
        mode = 1
        this.previous = previous
        this.downstream = downstream
    }

    // Passes each value on paired with the one before it.
    constructor(downstream: FlowCollector<Any?>, previous: Ref.ObjectRef<Any?>) {
        mode = 0
        this.downstream = downstream
        this.previous = previous
    }

    suspend fun collectDistinct(v: Any?) {
        // The first pair carries whatever previous held before any value arrived.
        downstream.emit(Pair(previous.element, v))
        previous.element = v
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> collectDistinct(value)
            else -> {
                val last = previous.element
                // previous holding ht4.a lets the value through regardless of equality; otherwise
                // values are compared with equals.
                if (last === ht4.a || last != value) {
                    previous.element = value
                    downstream.emit(value)
                }
            }
        }
    }
}

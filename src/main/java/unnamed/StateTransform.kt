package unnamed

import com.lorvirix.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** The activity's current OCR session ([MainActivity.mainDispatcher]; null when none runs). */
val MainActivity.stateFlow: StateFlow<Any?>
    get() = mainDispatcher.stateFlow

/**
 * The transform of the activity's session flow: for a session ([OcrHandle]) it emits each change
 * of the session's status as a pair (previous status, new status); no session emits nothing.
 */
class StateTransform(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val session = value as? OcrHandle ?: return
        var previous: Any? = null
        session.host.collect { current ->
            collector.emit(ValuePair(previous, current))
            previous = current
        }
    }
}

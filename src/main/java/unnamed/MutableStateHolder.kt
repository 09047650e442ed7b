package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow with its value read and set from Java. */
class MutableStateHolder(@JvmField val stateFlow: MutableStateFlow<Any?> = MutableStateFlow(null)) {
    fun getValue(): Any? = stateFlow.value

    fun set(value: Any?) {
        stateFlow.value = value
    }

    fun reset(value: Any?) = set(value)
}

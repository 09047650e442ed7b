package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Emits each collected value after passing it through [transform]. */
fun <T, R> collectTransform(transform: suspend (T) -> R): suspend FlowCollector<R>.(T) -> Unit =
    { value -> emit(transform(value)) }

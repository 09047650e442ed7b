package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Accepts a translation entry once it is ready (complete). */
class FlowPredicate(val arity: Int, val completion: Continuation<*>?, val kind: Int) {
    suspend operator fun invoke(value: Any?): Boolean = (value as TranslationEntry).ready
}

/** The first value of flow that predicate accepts; waits for it. */
suspend fun firstMatching(flow: Flow<*>, predicate: FlowPredicate): Any? = flow.first { predicate(it) }

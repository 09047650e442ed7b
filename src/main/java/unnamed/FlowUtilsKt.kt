@file:JvmName("FlowUtilsKt")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext

fun <T> createHolder(state: MutableStateFlow<T>): StateFlow<T> = state.asStateFlow()

/** The flow itself, typed as a Flow for the Java callers that build one from a holder. */
fun <T> toFlow(flow: Flow<T>): Flow<T> = flow

/**
 * A new value cancels the action still running for the previous one, so an action may not finish
 * for every value.
 */
suspend fun <T> collectLatestSafely(flow: Flow<T>, action: suspend (T) -> Unit): Unit = flow.collectLatest(action)

/**
 * A StateFlow never emits two equal values in a row, so distinctUntilChanged is only added to
 * other flows.
 */
fun <T> ensureSafeFlow(flow: Flow<T>): Flow<T> = when (flow) {
    is StateFlow<*> -> flow
    else -> flow.distinctUntilChanged()
}

/**
 * Throws NoSuchElementException if the flow completes without a matching value.
 */
suspend fun <T> findFirstMatching(flow: Flow<T>, predicate: suspend (T) -> Boolean): T =
        flow.first(predicate)

// First value of the state that matches the predicate, or null when none does.
suspend fun <T> collectUntilDone(source: StateFlow<T>, predicate: suspend (T) -> Boolean): T? =
        source.firstOrNull(predicate)

fun <T> flowOnContext(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

/**
 * Eagerly starts collecting in scope at once, and initial is the value until the flow first emits.
 */
fun <T> launchFlowIn(flow: Flow<T>, scope: CoroutineScope, initial: T): StateFlow<T> =
        flow.stateIn(scope, SharingStarted.Eagerly, initial)

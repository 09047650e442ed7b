package unnamed

import kotlinx.coroutines.Deferred

/** Completes once the words section may be shown; await suspends until then. */
class ReadySignal(private val ready: Deferred<*>) {
    suspend fun await() {
        ready.await()
    }
}

/*
 * Suspends the producer until its channel closes, then always runs onClose, even when the wait is
 * cancelled.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitClose2(scope: CancellableSuspendContinuation, onClose: ActionTask) {
    // Only the producer's own job may wait here; calls from any other coroutine fail before
    // suspending.
    if (coroutineContext[Job] !== scope) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        // Suspends until the channel reports that it has been closed.
        suspendCancellableCoroutine<Unit> { continuation ->
            scope.channel.invokeOnClose(ContinuationResumer2(continuation, 6))
        }
    } finally {
        onClose.run()
    }
}

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Like `withTimeout`, but returns null (instead of throwing) on timeout. A non-positive
 * timeout returns null without running [block]. Only the timeout is caught here; the
 * calling coroutine's own cancellation still propagates.
 */
suspend fun <T> withTimeoutOrNull(timeoutMs: Long, block: suspend CoroutineScope.() -> T): T? =
    if (timeoutMs <= 0) null else try {
        withTimeout(timeoutMs) { block() }
    } catch (e: TimeoutCancellationException) {
        // If block itself can return null, callers cannot tell that result apart from a timeout.
        null
    }

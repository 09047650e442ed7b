package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Bounds the wait for a consent request whose launch created no new task: when [deferred] is still
 * the pending request after the wait, it is ended as refused.
 */
class ConsentWaitTask(
    private val owner: MediaProjectionController,
    private val deferred: CompletableDeferred<Boolean>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p0: CoroutineScope) {
        delay(WAIT_MS)
        if (owner.pendingConsent === deferred && !deferred.isCompleted) {
            owner.onConsentResult(null, 0)
        }
    }

    private companion object {
        const val WAIT_MS = 10_000L
    }
}

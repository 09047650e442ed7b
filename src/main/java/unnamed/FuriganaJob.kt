package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The viewer's page load under the name ViewerScreen launches (case 2); the work is SessionCoroutine's. */
class FuriganaJob(owner: Any?, input: Any?, sessionId: Int, unused: Continuation<*>?, caseIndex: Int) :
    suspend (CoroutineScope) -> Any? {
    private val job = SessionCoroutine(owner, input, sessionId, unused, caseIndex)

    override suspend fun invoke(scope: CoroutineScope): Any? = job(scope)
}

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The pill's translation job under the name CapturePillController launches; the work is SessionCoroutine's. */
class TranslateJob(owner: Any?, input: Any?, sessionId: Int, unused: Continuation<*>?, caseIndex: Int) :
    suspend (CoroutineScope) -> Any? {
    private val job = SessionCoroutine(owner, input, sessionId, unused, caseIndex)

    override suspend fun invoke(scope: CoroutineScope): Any? = job(scope)
}

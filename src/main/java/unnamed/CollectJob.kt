package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Merged collectors launched by CapturePillController: case 4 for a bound OcrHandle,
 * case 5 for the words-panel bridge, case 6 for the ask section. The controller shows neither the
 * flows nor what it does with their values, so every case does nothing.
 */
class CollectJob(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    }
}

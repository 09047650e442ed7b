package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Merged suspend lambdas; case 19 warms up, one after another, the backends that
 * LorviRixApplication collected at start.
 */
class IndexedTask(
    @JvmField val target: Any?,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            19 -> for (backend in target as List<*>) {
                (backend as WarmableBackend).warmUp()
            }
            else -> {}
        }
    }
}

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 1 waits until [holder]'s capture generation passes [value], that is until a frame newer than
 * the one seen has been captured (MultiRoleHolder.awaitValue).
 */
class CloudSettingsTask(
    private val holder: Any?,
    private val value: Long,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = (holder as MultiRoleHolder).awaitValue(value)
}

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Merged lambdas: case 20 is the capture loop of a SessionController, which runs one pass with
 * tick() and waits the delay it returns before the next. Cases 2 (posted after
 * CameraSessionHost.reset) and 3 (posted before a cached redraw) are Runnables: the camera session's
 * ReleaseTask bodies of the same numbers.
 */
class SessionTask(
    @JvmField val owner: Any?,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : suspend (CoroutineScope) -> Unit, Runnable {

    constructor(owner: Any?, caseId: Int) : this(owner, null, caseId)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            20 -> {
                val controller = owner as SessionController
                while (scope.isActive) {
                    delay(controller.tick())
                }
            }
            else -> {}
        }
    }

    override fun run() {
        if (caseId == 2 || caseId == 3) ReleaseTask(owner as CameraSession2, caseId).run()
    }
}

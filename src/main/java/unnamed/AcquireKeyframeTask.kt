package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reads, translates and shows keyframe [frame] of overlay generation [generation] (acquisition [acquireId]). */
class AcquireKeyframeTask(
    @JvmField val host: CameraSessionHost,
    @JvmField val frame: CapturedFrame,
    @JvmField val generation: Int,
    @JvmField val acquireId: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.acquireFrame(frame, generation, acquireId)
    }
}

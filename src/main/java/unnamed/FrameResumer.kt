package unnamed

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes [cont] when the next frame is drawn. */
class FrameResumer(
    private val cont: CancellableContinuation<Unit>,
    private val kind: Int,
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        cont.resume(Unit)
    }
}

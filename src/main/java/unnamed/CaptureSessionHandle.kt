package unnamed

import android.view.Surface
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * An open camera capture session: the surfaces it holds (released once, under [lock]), the signal
 * completed when it has closed, and the registry that lists it while it is open.
 */
class CaptureSessionHandle(@JvmField val registry: CaptureSessionRegistry) {
    @JvmField
    val lock = Any()

    @JvmField
    var heldSurfaces: MutableList<Surface>? = null

    @JvmField
    val closeSignal: CompletableJob = Job()
}

/** The open and closing capture sessions of one camera, guarded by [lock]. */
class CaptureSessionRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val sessions = LinkedHashSet<CaptureSessionHandle>()

    @JvmField
    val closingSessions = LinkedHashSet<CaptureSessionHandle>()

    fun onSessionClosed(session: CaptureSessionHandle) {
        synchronized(lock) {
            closingSessions.remove(session)
        }
    }
}

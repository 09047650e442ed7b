package unnamed

import kotlinx.coroutines.Job

/** The capture loop of one display: its job, and whether another frame is wanted. */
class FrameJob {
    @JvmField var job: Job? = null
    @JvmField var pending: Boolean = false
}

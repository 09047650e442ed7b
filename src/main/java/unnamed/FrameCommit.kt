package unnamed

import kotlinx.coroutines.Job
import org.opencv.core.Mat

/**
 * Runs on the session's executor once frame [frameId] is read: unless its acquisition was cancelled
 * or a newer frame is being acquired, the frame becomes the tracker's keyframe (the overlay is placed
 * on it as it is), its OCR result the cached one, and a new overlay generation is returned (0: not
 * committed).
 */
class FrameCommit(
    @JvmField val host: CameraSessionHost,
    @JvmField val frameId: Long,
    @JvmField val parentJob: Job?,
    @JvmField val mat: Mat,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val snapshot: OcrResult?,
    @JvmField val crops: List<*>,
) : () -> Any? {
    override fun invoke(): Any? {
        if (parentJob != null && !parentJob.isActive) return 0
        if (!host.stabilizer.isCurrent(frameId)) return 0
        host.frameMatcher.setKeyframe(mat, width, height)
        host.container.post(ReleaseTask(host as CameraSession2, 3))
        synchronized(host.lock) {
            host.cachedSnapshot = snapshot
            host.cachedTexts = crops
            host.cachedWidth = width
            host.cachedHeight = height
            host.cachedLabels = null
            host.pendingSession = null
            return host.gate.counter.incrementAndGet()
        }
    }
}

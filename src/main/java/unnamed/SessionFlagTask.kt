package unnamed

import android.view.View

/**
 * Merged lambdas of the camera session. Case 0 (main thread) shows whether the last frame had
 * text: without text the overlay's regions are dropped and the view hidden. Case 1 (the session's
 * executor) drops the tracker's reference after a reset; with [flag] (drain) the stored anchors are
 * released too.
 */
class SessionFlagTask(
    @JvmField val host: CameraSessionHost,
    @JvmField val flag: Boolean,
    @JvmField val caseId: Int,
) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                val view = host.overlayView ?: return
                if (flag) {
                    view.clearRegions()
                    view.visibility = View.INVISIBLE
                } else {
                    view.visibility = View.VISIBLE
                }
            }
            else -> {
                host.frameMatcher.reset()
                if (flag) {
                    for ((anchor, _) in host.anchors) anchor.release()
                    host.anchors.clear()
                    host.anchorIndex = 0
                }
            }
        }
    }
}

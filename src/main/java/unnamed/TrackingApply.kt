package unnamed

import android.view.View

/**
 * Main thread: moves the overlay with the tracked homographies, or hides it while the tracker has
 * lost the frame (null [homography]).
 */
class TrackingApply(
    @JvmField val host: CameraSessionHost,
    @JvmField val homography: DoubleArray?,
    @JvmField val regions: Map<Int, DoubleArray>,
    @JvmField val update: TrackingUpdate,
    @JvmField val caseId: Int,
) : Runnable {
    override fun run() {
        val view = host.overlayView ?: return
        if (homography == null) {
            view.visibility = View.INVISIBLE
            return
        }
        view.updateRegions(homography, regions)
        view.visibility = View.VISIBLE
    }
}

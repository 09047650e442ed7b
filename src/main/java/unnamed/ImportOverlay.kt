package unnamed

import android.graphics.PointF
import android.view.View
import com.lorvirix.imageimport.ImageImportActivity

/**
 * What the page decode (SessionCoroutine case 2) drives over an imported page: [pill] is the
 * viewer's capture pill, [panel] the activity's control pill with its menu, [rootView] its view.
 * The timers are delayed actions on [rootView]; cancel drops one that has not run yet.
 */
class ImportOverlay(private val activity: ImageImportActivity, private val viewer: FrozenReviewPanel) {
    val pill: CapturePillController? get() = viewer.overlay
    val panel: ExpandablePanel get() = activity.pillController
    val rootView: View get() = panel.container

    @JvmField var minimized = false
    @JvmField var dragStart: PointF? = null
    @JvmField var dragging = false

    @JvmField val dismissTimer = Timer { hideMenu() }
    @JvmField val fadeTimer = Timer { panel.hide() }
    @JvmField val restoreTimer = Timer { rootView.visibility = View.VISIBLE }

    fun hideMenu() {
        panel.collapse()
    }

    /** A page with no stored result is read after [delayMs]: the viewer renders it again (renderFrame). */
    fun scheduleHide(delayMs: Long) {
        viewer.renderFrame(delayMs)
    }

    inner class Timer(private val action: Runnable) {
        fun schedule(delayMs: Long) {
            rootView.removeCallbacks(action)
            rootView.postDelayed(action, delayMs)
        }

        fun cancel() {
            rootView.removeCallbacks(action)
        }
    }
}

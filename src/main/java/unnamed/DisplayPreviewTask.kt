package unnamed

import android.os.Build
import android.view.Display
import androidx.lifecycle.lifecycleScope
import com.lorvirix.ui.CaptureOverlaySettingsActivity
import kotlinx.coroutines.launch

/**
 * Asks again for a display's thumbnail on the capture settings screen, after a capture that gave
 * no frame: the current capture path's frame provider is asked once more.
 */
class DisplayPreviewTask(
    private val activity: CaptureOverlaySettingsActivity,
    private val display: Display,
    kind: Int,
) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        val frameSource =
            if (!CaptureFlags.forceLegacy && Build.VERSION.SDK_INT >= 30) LayoutFrameSource else FallbackFrameSource
        val frames = frameSource.frameProvider() ?: return
        activity.lifecycleScope.launch {
            DispatchingSuspendLambda(frames, display, activity, display.displayId).invoke(this)
        }
    }
}

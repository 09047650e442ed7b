package unnamed

import android.app.Activity
import android.view.View
import android.view.WindowManager

/**
 * The window a sentence fragment's popup measures itself against: the window manager whose bounds
 * it follows, its flags, the view it is anchored to (null: none), the activity's metrics and the
 * task run when the window changes.
 */
class WindowHelper(
    @JvmField val bounds: WindowBoundsSource,
    @JvmField val flags: Int,
    @JvmField val anchor: View?,
    @JvmField val metrics: ActivityMetrics,
    @JvmField val onChanged: Runnable,
)

/** The window manager whose window bounds a WindowHelper follows. */
class WindowBoundsSource(@JvmField val windowManager: WindowManager)

/** The activity whose display metrics a WindowHelper reads. */
class ActivityMetrics(@JvmField val activity: Activity)

/*
 * Shows a centered overlay window, holding a play icon or an indeterminate spinner above a status
 * label, and coordinates it with screen capture. All coroutines run on a main-thread supervisor
 * scope tied to the parent's job, so one failing task leaves the others running and stop ends them
 * all. createOverlay builds and adds the window, then launches a show task. runCheck hides the
 * chip around a capture action, and getWindowBounds reports the chip's rect for cropping unless
 * the last capture already hid it. refresh, waitAndHide and the loop started at construction each
 * run OverlayTask against this controller with a different kind code.
 */
package unnamed

import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lorvirix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Manages a floating chip centered on screen that shows a play icon or a spinner.
 *
 * The chip is hidden while a frame is captured in [runCheck]; its visibility
 * can also be set via [setVisibleState].
 */
class Controller(
    parentScope: CoroutineScope,
    state: MediaProjectionController,
    scope: CaptureServiceProvider,
    callback: CallbackAction
) {
    val state: MediaProjectionController = state
    private val scope: CaptureServiceProvider = scope
    val callback: CallbackAction = callback

    /**
     * A null value and a chip marked removed both mean nothing is on screen, and the checks below
     * treat them alike.
     */
    var overlay: StartupChip? = null
    /**
     * Handle of the show task launched after creation; it is cancelled by removeOverlay and before
     * another is started.
     */
    private var showJob: Job? = null
    private var updateJob: Job? = null

    // ── Dispatcher ───────────────────────────────────────────────────────────

    val dispatcher = QueuedDispatcher(2, null, 1)
    /**
     * If parentScope carries no Job, the SupervisorJob has no parent and only stop cancels this
     * scope.
     */
    private val coroutineScope = CoroutineScope(
        SupervisorJob(parentScope.coroutineContext[Job]) + Dispatchers.Main
    )
    /**
     * Launched as a property initializer, so the loop task begins with the object and runs until
     * it returns or the scope is cancelled.
     */
    private val loopJob = coroutineScope.launch(block = OverlayTask(this, null, 4) as suspend CoroutineScope.() -> Unit)
    private val keys = LinkedHashSet<TaskKey>()
    /**
     * Keys and their jobs are kept in step, and cancel removes an entry from both.
     */
    private val jobsByKey = LinkedHashMap<TaskKey, Job>()

    // ── Public API ───────────────────────────────────────────────────────────

    /**
     * Starts a new update job unless an overlay is currently shown.
     */
    fun refresh() {
        // True when there is no overlay or it has been removed; a live chip blocks refresh
        // entirely.
        if (overlay?.removed != false) {
            // Only refresh assigns updateJob, and it cancels the previous job first, so at most
            // one update task runs at a time.
            updateJob?.cancel()
            updateJob = coroutineScope.launch(block = OverlayTask(this, null, 0) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** Stops the update loop and removes the overlay. */
    fun stop() {
        // A cancelled scope stays cancelled, so any later launch from refresh or createOverlay
        // yields an already-cancelled job.
        coroutineScope.cancel()
        removeOverlay()
        keys.clear()
        jobsByKey.clear()
    }

    /** Cancels a pending background task by key. */
    fun cancel(key: TaskKey) {
        jobsByKey.remove(key)?.cancel()
        keys.remove(key)
    }

    // Set after the chip was hidden for a capture; the next bounds query then returns null once.
    private var suppressRect = false

    /** Returns the overlay's current window rect for cropping, or null if not visible. */
    fun getWindowBounds(displayId: Int): Rect? {
        // Only the default display, id 0, ever gets a rect.
        if (displayId != 0) return null
        // The flag is cleared on read, so only the first query after such a capture returns null.
        if (suppressRect) {
            suppressRect = false
            return null
        }
        if (state.streamKind == StreamKind.CLEAN) return null
        val chip = overlay ?: return null
        val view = chip.layout
        // A chip that is hidden or not yet laid out (zero size) reports no rect.
        if (chip.removed || view.visibility != View.VISIBLE || view.width == 0 || view.height == 0) return null
        val location = IntArray(2)
        // Fills in the top-left corner in screen coordinates; the rect then extends by the view's
        // width and height.
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    fun removeOverlay() {
        showJob?.cancel(); showJob = null
        val chip = overlay
        if (chip != null && !chip.removed) {
            // Setting removed before the fade starts keeps later calls from hiding the same chip
            // twice.
            chip.removed = true
            OverlayFadeManager.hideView(chip.layout, chip.windowManager, chip.params, 0)
        }
        overlay = null
    }

    fun setVisibleState(visible: Boolean) {
        overlay?.setVisible(visible)
    }

    // ── Creation ─────────────────────────────────────────────────────────────

    private var busy = false

    fun createOverlay(showPlayIcon: Boolean) {
        // Returns early while a live chip exists, so repeated calls never add a second window.
        if (overlay?.removed == false) return

        val current = state
        overlay = run creation@{
            // The modern host is used only on API 30 and up with the legacy setting off; a null
            // anywhere in this chain leaves overlay null.
            val host = (if (!WindowHostSettings.useLegacyHost && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ModernWindowHost
            } else {
                LegacyWindowHost
            }).currentHost() ?: return@creation null
            val windowCtx = host.windowContext(Display.DEFAULT_DISPLAY) ?: return@creation null
            val ctx = windowCtx.wrapContextWithTheme()
            val wm = WindowManagerWrapper(ctx.getSystemService(WindowManager::class.java) ?: return@creation null)

            val density = ctx.resources.displayMetrics.density

            val playView = SwapTestView(ctx).also {
                it.visibility = if (showPlayIcon) View.VISIBLE else View.INVISIBLE
            }
            // Spinner icon — visible while the play icon is hidden
            val spinnerView = ProgressBar(ctx).also {
                it.isIndeterminate = true
                it.visibility = if (showPlayIcon) View.INVISIBLE else View.VISIBLE
            }
            // Spinner 24 dp
            val spinnerSize = (24 * density).toInt()

            // The play icon uses a fixed 48 raw pixels, so the container is the larger of that and
            // the spinner. For example, at density 3 the spinner is 72 px and so is the container.
            val iconSize = maxOf(48, spinnerSize)
            val iconContainer = FrameLayout(ctx).apply {
                addView(playView, FrameLayout.LayoutParams(48, 48, Gravity.CENTER))
                addView(spinnerView, FrameLayout.LayoutParams(spinnerSize, spinnerSize, Gravity.CENTER))
            }

            // Status label
            val mainLabel = TextView(ctx).apply {
                text = ctx.getString(R.string.startup_initializing_auto_mode)
                setTextColor(ctx.getThemeColor(R.attr.ptText))
                textSize = 13f
                gravity = Gravity.CENTER
            }

            // Vertical column: icon above label, centered
            val row = LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                // Background and padding
                background = GradientDrawable().apply {
                    setColor(ctx.getThemeColor(R.attr.ptSurface))
                    setStroke((1f * density).toInt(), ctx.getThemeColor(R.attr.ptDivider))
                    cornerRadius = 16f * density
                }
                val hPad = (20 * density).toInt()
                val vPad = (14 * density).toInt()
                // The bottom padding is 12 dp, slightly less than the 14 dp top.
                setPadding(hPad, vPad, hPad, (12 * density).toInt())
            }

            val iconParams = LinearLayout.LayoutParams(iconSize, iconSize).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                bottomMargin = (10 * density).toInt()
            }
            row.addView(iconContainer, iconParams)

            val labelParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            row.addView(mainLabel, labelParams)

            // Not focusable and not touch-modal, so key input and touches outside the chip still
            // reach the windows behind it.
            val wlp = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                host.windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT
            ).apply { gravity = Gravity.CENTER }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                wlp.configureForApi30()
            }

            val chip = StartupChip(wm, row, wlp, playView, spinnerView)
            // Records the generation from the state read at the start of this call.
            chip.startTime = current.getGeneration()
            // If addView throws, overlay becomes null instead of the exception propagating.
            try {
                wm.addView(row, wlp)
                chip
            } catch (e: Exception) {
                null
            }
        }

        // The show task starts only when the window was actually added.
        if (overlay != null) {
            showJob?.cancel()
            showJob = coroutineScope.launch(block = OverlayTask(this, null, 3) as suspend CoroutineScope.() -> Unit)
        }
    }

    suspend fun runCheck(displayId: Int, frameProvider: FrameProvider?, action: suspend () -> Any?): Any? {
        // Other displays run the action with no hiding.
        if (displayId != 0) return action()

        // Cleared first so a flag left over from an earlier capture cannot suppress the rect for
        // this one.
        suppressRect = false

        val chip = overlay ?: return action()
        // busy stops an overlapping call from hiding and restoring the chip out of order; such a
        // call just runs the action.
        if (chip.removed || busy) return action()
        if (frameProvider == null || state.streamKind == StreamKind.CLEAN) return action()

        busy = true
        val imageListener = frameProvider.getLayout()
        // Read before the chip is hidden and handed to the wait task below; it is 0 when there is
        // no listener.
        val captureSynced: Long = imageListener?.getCurrentValue() ?: 0L

        chip.setVisible(false)
        try {
            // With no listener, a fixed 200 ms delay is used and the flag is always set; with one,
            // it is set only if the wait finishes within 600 ms.
            suppressRect = if (imageListener == null) {
                delay(200)
                true
            } else {
                withTimeoutOrNull(600, CloudSettingsTask(imageListener, captureSynced, null, 1)) != null
            }
            return action()
        } finally {
            chip.setVisible(true)
            busy = false
        }
    }

    suspend fun waitAndHide(): Any? {
        // Two phases are each capped at 8 s, about 16 s at most. The first phase's result is
        // discarded, and the second's result, or null on timeout, is returned.
        withTimeoutOrNull(8_000L, OverlayTask(this, null, 1) as suspend CoroutineScope.() -> Any?)
        return withTimeoutOrNull(8_000L, OverlayTask(this, null, 2) as suspend CoroutineScope.() -> Any?)
    }

    private var attached = false
}

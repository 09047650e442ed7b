/*
 * Manages the highlight over a definitions renderer's web view and the overlay popup shown for it.
 * Marking and locating only respond when the range passed in equals the range of `currentNode`'s
 * selection, so `currentNode` and `renderer` must be set first. `isInside` turns the node's bounds
 * into screen pixels for the popup. `reset` clears the node and popup together. `getOrLoad` keeps
 * loaded values in `cache` for the controller's lifetime.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.math.roundToInt

/** Region handler that marks and locates text ranges inside a definitions renderer's view. */
internal class HighlightController(
    val context: Context,
    @JvmField
    val scope: CoroutineScope,
    environment: OverlayEnvironment,
    stringProvider: StringProvider,
) : RegionHandler {

    val primaryLoader: suspend (String) -> Any? = ContextLoader(0, context)
    val valueLoader: suspend (String) -> Any? = ContextLoader(1, context)
    val cache = HashMap<String, Any?>()
    @JvmField
    val host = OverlayPresenter(
        context,
        environment.windowManager as WindowManager,
        environment.overlayHost,
        environment.ttsPlayer as TtsPlayer,
        scope,
        environment.supplier as Supplier<*>,
        this,
        environment.callback as SwitchRunnable,
        popup = false,
        highlightCurrentSpan = true,
        busySpinner = ValueProvider5(4),
        getString = stringProvider,
    )
    var renderer: DefinitionsRenderer? = null
    @JvmField
    var currentNode: HighlightNode? = null
    var loadJob: LoadJob? = null

    /** The job that follows the touches on the node highlighted last; a new highlight cancels it. */
    @JvmField
    var touchTracker: Job? = null

    init {
        host.listener = SwitchRunnable(15, this)
    }

    /** Returns the cached value for [key], loading it once; empty keys yield null. */
    suspend fun getOrLoad(key: String): Any? {
        // Empty keys reach neither the loader nor the cache.
        if (key.isEmpty()) {
            return null
        }
        // The test uses containsKey rather than a null check, so a load that returned null is
        // cached and not repeated.
        if (!cache.containsKey(key)) {
            cache[key] = valueLoader(key)
        }
        return cache[key]
    }

    override fun isClickable(): Boolean = false

    override fun getTitle(): String {
        return currentNode?.title ?: ""
    }

    override fun isInside(range: TextRange, top: Rect): Boolean {
        val node = currentNode
        // A range other than the current node's selection yields false and leaves `top` untouched.
        if (node == null || node.selection.range != range) {
            return false
        }
        val bounds = node.bounds ?: return false
        val renderer = this.renderer ?: return false
        val scale = renderer.scale
        val wV = renderer.webView
        if (wV == null || !wV.isShown) {
            return false
        }
        // Bounds are multiplied by the renderer scale. For example, x=10, width=20 and scale=2.5
        // give left 25 and right 75.
        top.set(
            (bounds.x * scale).roundToInt(),
            (bounds.y * scale).roundToInt(),
            ((bounds.x + bounds.width) * scale).roundToInt(),
            ((bounds.y + bounds.height) * scale).roundToInt(),
        )
        val localVisibleRect = Rect()
        // At this point `top` is still in view-local coordinates, which this visibility test
        // needs. A box scrolled fully out of view fails here.
        if (!wV.getLocalVisibleRect(localVisibleRect) || !Rect.intersects(localVisibleRect, top)) {
            return false
        }
        val location = IntArray(2)
        wV.getLocationOnScreen(location)
        // Shifting to screen coordinates happens only after the local visibility check.
        top.offset(location[0], location[1])
        return true
    }

    /** Drops the shown highlight: ends the touch tracking, dismisses the popup and forgets the node. */
    fun reset() {
        touchTracker?.cancel()
        touchTracker = null
        host.dismiss()
        currentNode = null
    }

    override fun bind(range: TextRange?) {
        if (range == null) {
            val script = this.renderer?.script
            if (script == null) {
                return
            }
            // A null range clears the marks through the page script.
            script.runScript("ptUnmark()")
            return
        }
        val node = currentNode
        if (node == null || node.selection.range != range) {
            return
        }
        // The end is passed as one past `range.end`, so a range of 3..7 sends 8.
        this.renderer?.highlight(node.key, range.start, true, range.end + 1)
    }
}

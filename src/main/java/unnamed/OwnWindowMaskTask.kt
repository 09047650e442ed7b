/*
 * Runs one step chosen by phase. Phase 0 checks the capture session and refreshes the tile, phase
 * 1 prepares the shared scope, and any other value builds a mask. The first two phases return
 * Unit. The mask is a list of rects, one for each tracked own activity whose stored geometry is on
 * display windowId and has non-empty bounds. It is compared with that display's entry in
 * OwnWindowMask.maskCache.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.util.Log

/**
 * Runs one of three small steps selected by [phase]; the last one collects
 * the bounds of this app's own windows on display [windowId].
 */
internal class OwnWindowMaskTask(
    private val phase: Int,
    private val windowId: Int,
) {
    suspend fun run(): Any? =
        when (phase) {
            0 -> {
                CaptureLifecycleHelper.instance.checkSessionAndRefreshTile()
                Unit
            }
            1 -> {
                ScopeProvider.instance.prepare()
                Unit
            }
            else -> maskRects()
        }

    private fun maskRects(): List<Rect> {
        // Off the main thread, check throws IllegalStateException naming the current thread.
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "OwnWindowMask.rectsOn must run on the main thread (got ${Thread.currentThread().name})"
        }
        return OwnWindowMask.ownWindows
            .mapNotNull { activity: Activity ->
                val capture =
                    OwnWindowMask.defaultGeometryRef.get(activity)
                        ?.takeIf { it.displayId == windowId && !it.bounds.isEmpty }
                // Rect(Rect) copies the bounds, so later changes to the stored geometry leave the
                // cached mask unchanged.
                capture?.bounds?.let(::Rect)
            }.also { rects ->
                val previous = OwnWindowMask.maskCache[windowId]
                // Only a changed mask is stored and logged.
                if (previous != rects) {
                    // List equality compares rects in order, so the same rects in another order
                    // count as a change.
                    OwnWindowMask.maskCache[windowId] = rects
                    Log.d(
                        "DetectionLog",
                        "[OwnWindowMask] d$windowId: " +
                            if (rects.isEmpty()) {
                                "none"
                            } else {
                                // Each rect is logged as left,top-right,bottom, joined with ", ",
                                // for example 0,0-1080,200.
                                rects.joinToString {
                                    "${it.left},${it.top}-${it.right},${it.bottom}"
                                }
                            },
                    )
                }
            }
    }
}

package unnamed

import android.content.Context
import android.view.Display

/** A region from its corners (x0 = left, x1 = right, y0 = top, y1 = bottom). */
fun LiveRegion(label: String, x0: Float, x1: Float, y0: Float, y1: Float): LiveRegion =
    LiveRegion(label, y0, y1, x0, x1, "")

/** The name shown for the region; an unnamed or full-screen region reads as full screen. */
fun LiveRegion.displayLabel(context: Context): String = label(context)

/** Shows the draggable region editor on the display. */
fun RegionOverlayController.show(display: Display, region: LiveRegion, onRegionChanged: gy0<*, *>) =
    addOverlay(display, region, onRegionChanged)

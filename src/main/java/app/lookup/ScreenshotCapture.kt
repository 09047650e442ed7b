package app.lookup

import android.graphics.Bitmap
import com.lorvirix.LorviRixAccessibilityService

/** Takes a fresh screenshot of the session's display for word lookup. Returns
 *  null when the service has no capture controller. */
suspend fun captureScreenshot(
    service: LorviRixAccessibilityService,
    translator: LookupSession,
): Bitmap? {
    // Without a controller no capture is possible, so callers get null instead of an exception.
    val controller = service.captureController ?: return null
    // Captures the display the session is bound to.
    return controller.captureForLookup(translator.displayId)
}

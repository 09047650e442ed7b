package unnamed

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display

/** The reading aid a language shows ([ScriptInfo.readingType]), as the settings summary reads it. */
val ScriptInfo.annotation: ReadingType get() = readingType

/** The menu label of a display mode for the reading aid shown ([OverlayMode.labelFor]). */
fun OverlayMode.labelRes(annotation: ReadingType): Int = labelFor(annotation)

/** Whether the device shows one screen only ([DisplayInfo.isSingleScreen]). */
object DisplaySupport {
    fun isSingleDisplay(context: Context): Boolean = DisplayInfo.isSingleScreen(context)
}

/** The displays a capture may target: public ones that are switched on ([DisplayUtils.getActiveDisplays]). */
object CaptureDisplays {
    @Suppress("UNCHECKED_CAST")
    fun list(displayManager: DisplayManager): List<Display> = DisplayUtils.getActiveDisplays(displayManager) as List<Display>
}

package unnamed

import android.view.Display

/** The overlays of the accessibility service (API 30 and up), under the name the region picker uses. */
object Api30RegionBackend : Platform by ModernPlatform.INSTANCE

/** The overlays of the capture service (before API 30), under the name the region picker uses. */
object LegacyRegionBackend : Platform by LegacyPlatform.INSTANCE

/** The id of the display the app's own window is on. */
@Suppress("DEPRECATION")
fun RegionPickerSheet.mainAppDisplayId(): Int =
    activity?.windowManager?.defaultDisplay?.displayId ?: Display.DEFAULT_DISPLAY

package unnamed

import android.os.Build
import android.view.WindowManager

/** The API 30+ path (ModernBackendHolder) under the names the capture code reads it. */
object ModernCaptureBackend : Backend by ModernBackendHolder.backend {
    @JvmStatic
    val instance: Backend
        get() = this
}

/** The pre-API-30 path (LegacyBackendHolder) under the names the capture code reads it. */
object LegacyCaptureBackend : Backend by LegacyBackendHolder.backend {
    @JvmStatic
    val instance: Backend
        get() = this
}

/** The API 30+ path (ModernBackendHolder) as the host of the overlay windows. */
object ModernWindowHost : Backend by ModernBackendHolder.backend

/** The pre-API-30 path (LegacyBackendHolder) as the host of the overlay windows. */
object LegacyWindowHost : Backend by LegacyBackendHolder.backend

/** A context for windows on the display, from the host's display context. */
fun OverlayHost3.windowContext(displayId: Int): android.content.Context? = displayContext(displayId)

fun android.content.Context.wrapContextWithTheme(): android.view.ContextThemeWrapper = ThemeUtilsKt.wrapContextWithTheme(this)

fun android.content.Context.getThemeColor(attr: Int): Int = ThemeUtilsKt.getThemeColor(this, attr)

/**
 * On API 30+ an overlay window lays out over the system bars and the display cutout, as
 * OverlayHost3 sets its own windows.
 */
fun WindowManager.LayoutParams.configureForApi30() {
    if (Build.VERSION.SDK_INT >= 30) {
        fitInsetsTypes = 0
        layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}

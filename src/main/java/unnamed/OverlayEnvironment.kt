package unnamed

import android.content.Context
import android.view.Display
import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope

/**
 * What an overlay popup is shown with: the window manager and overlay host it is attached through,
 * the TTS player its speak buttons use, the supplier of the screen size it is placed in, and the
 * callback run when it closes.
 */
class OverlayEnvironment(
    @JvmField val windowManager: WindowManager,
    @JvmField val overlayHost: OverlayHost3,
    @JvmField val ttsPlayer: TtsPlayer,
    @JvmField val supplier: Supplier<*>,
    @JvmField val callback: SwitchRunnable,
)

/** Binds a lookup result into the popup's view once the popup is made (the presenter's view factory). */
typealias StringProvider = (Any?, Any?) -> Any?

/**
 * [OverlayPresenter] in the form the definitions highlight builds it: on the default display, with
 * [callback] run when the popup closes.
 */
fun OverlayPresenter(
    context: Context,
    windowManager: WindowManager,
    overlayHost: OverlayHost3,
    ttsPlayer: TtsPlayer,
    scope: CoroutineScope,
    supplier: Supplier<*>,
    regionHandler: RegionHandler,
    callback: SwitchRunnable,
    popup: Boolean,
    highlightCurrentSpan: Boolean,
    busySpinner: Supplier<*>,
    getString: StringProvider,
): OverlayPresenter {
    val presenter = OverlayPresenter(
        context, windowManager, Display.DEFAULT_DISPLAY, overlayHost, scope, ttsPlayer, regionHandler, supplier,
        popup, highlightCurrentSpan, busySpinner, getString,
    )
    presenter.switchTask = callback
    return presenter
}

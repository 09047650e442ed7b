package unnamed

import android.util.Log

/**
 * Runs when the screenshot of a clean capture has been taken: the overlays faded for it come back
 * at once instead of after the bitmap has been copied.
 */
class PreviewCallback(
    private val manager: AccessibilityCaptureManager,
    private val handle: FadeGroup,
    private val startMs: Long,
) : () -> Unit {
    override fun invoke() {
        Log.d("DetectionLog", "Clean capture took ${System.currentTimeMillis() - startMs} ms")
        // The callback runs on the capture executor; windows are updated on the main thread.
        manager.service.handler.post { manager.service.endFade(handle) }
    }
}

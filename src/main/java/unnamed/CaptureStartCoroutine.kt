/*
 * Forwards a suspending capture-start request to CaptureService.translateCapture, passing all nine
 * arguments through unchanged and in the same order.
 */
package unnamed

import com.lorvirix.CaptureService

/**
 * Runs [CaptureService.translateCapture] with the captured frame and its options.
 */
internal suspend fun captureStart(
    service: CaptureService,
    frame: Outcome3?,
    displayId: Int,
    mode: OverlayMode?,
    options: LiveRegion?,
    config: Category2?,
    isLive: Boolean,
    captureSuppressed: Boolean,
    inherit: Boolean,
) {
    // The service goes in as an explicit argument, since translateCapture is called through the
    // class rather than on the instance.
    CaptureService.translateCapture(service, frame, displayId, mode, options, config, isLive, captureSuppressed, inherit)
}

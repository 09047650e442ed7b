/*
 * Suspending wrapper that passes a service, session id, state flow and two flags straight to
 * captureDisplay.
 */
package unnamed

import com.lorvirix.CaptureService
import kotlinx.coroutines.flow.StateFlow

suspend fun CaptureServiceLaunch(
    service: CaptureService,
    sessionId: Int,
    context: StateFlow<*>,
    retry: Boolean,
    silent: Boolean
) {
    CaptureService.captureDisplay(service, sessionId, context, retry, silent)
}

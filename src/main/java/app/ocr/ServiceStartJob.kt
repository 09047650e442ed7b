/*
 * Suspending extension that starts the capture service by calling start(null).
 */
package app.ocr

import com.lorvirix.CaptureService

internal suspend fun CaptureService.serviceStartJob() {
                start(null)
            }

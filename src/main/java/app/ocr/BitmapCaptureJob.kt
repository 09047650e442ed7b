/*
 * Suspending extension that passes one bitmap to the capture service's processBitmap.
 */
package app.ocr

import android.graphics.Bitmap
import com.lorvirix.CaptureService

internal suspend fun CaptureService.bitmapCaptureJob(bitmap: Bitmap) {
        processBitmap(bitmap)
    }

package unnamed

import android.graphics.Bitmap

/**
 * Captures a frame for a [FrameRequest] through [handle] and pairs the
 * bitmap with the request's timestamp.
 */
class FrameCaptureJob(
    val handle: CaptureHandle,
    val targetWidth: Int,
    val targetHeight: Int,
    val fullScreen: Boolean,
) : suspend (FrameRequest) -> Pair<Bitmap, Long>? {
    /** Null when no bitmap was captured. */
    override suspend fun invoke(request: FrameRequest): Pair<Bitmap, Long>? {
        // A null capture ends the job with null and no timestamp.
        val bitmap = handle.captureFrame(request, targetWidth, targetHeight, fullScreen) ?: return null
        // The timestamp comes from the request, not from when capture finished.
        return bitmap to request.timestamp
    }
}

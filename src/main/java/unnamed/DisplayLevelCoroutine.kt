package unnamed

import android.graphics.Bitmap
import android.os.Build

/** Grabs a frame for [requestCode] from the capture backend that fits this API
 *  level. Returns null when no capturer is available or the grab yields nothing. */
private class DisplayLevelCoroutine(
    private val requestCode: Int,
) {
    suspend fun run(): Bitmap? {
        // The legacy backend is used below API 30 (R) or when the config forces it.
        val frames = (if (CaptureConfig.forceLegacy || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) LegacyCaptureBackend else ModernCaptureBackend).activeCapturer()
        return frames?.fetchPreview(requestCode, false)?.frame
    }
}

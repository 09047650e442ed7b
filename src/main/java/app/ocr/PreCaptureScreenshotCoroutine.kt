/*
 * Grabs a bitmap of one display, writes it to a fixed JPEG file in the cache and opens
 * TranslationResultActivity with the region's four edge fractions plus the file path. The intent
 * is sent even when capture or saving fails, just without a usable path.
 */
package app.ocr

import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import com.lorvirix.LorviRixAccessibilityService
import com.lorvirix.ui.TranslationResultActivity
import java.io.File
import java.io.FileOutputStream

/**
 * Captures the given display, saves the screenshot as a JPEG in the cache directory
 * and starts the translation activity with the region fractions and the file path.
 */
private suspend fun LorviRixAccessibilityService.preCaptureScreenshot(
    displayId: Int,
    region: RegionEntry
) {
    // The result is null when there is no capture controller or the capture returns nothing; then
    // no path extra is added.
    val screenshot = captureController?.captureBitmap(displayId)

    val activityIntent = Intent(this, TranslationResultActivity::class.java).apply {
        // A new task is required because the activity is started from a service context and not
        // from an activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra("extra_top_frac", region.top)
        putExtra("extra_bottom_frac", region.bottom)
        putExtra("extra_left_frac", region.left)
        putExtra("extra_right_frac", region.right)
        if (screenshot != null) {
            val path = try {
                val shotsDir = File(cacheDir, "screenshots").also { it.mkdirs() }
                // The same file name is reused, so each capture overwrites the previous one.
                val file = File(shotsDir, "precapture.jpg")
                FileOutputStream(file).use { out ->
                    screenshot.compress(Bitmap.CompressFormat.JPEG, 90, out)
                }
                file.absolutePath
            } catch (e: Exception) {
                Log.e("PlayTranslateA11y", "savePreCapturedScreenshot failed: ${e.message}")
                null
            }
            // The bitmap is recycled after the save attempt, whether or not the save succeeded.
            screenshot.recycle()
            // path is null when saving failed, so the extra can be present but null.
            putExtra("extra_screenshot_path", path)
        }
    }
    startActivity(activityIntent)
}

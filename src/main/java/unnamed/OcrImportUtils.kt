package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import java.io.File
import java.io.FileOutputStream

/**
 * Helpers of the image-import OCR: the picture kept on disk while its result shows, and the
 * per-line crops.
 */
object OcrImportUtils {
    /**
     * Saves [bitmap] as a JPEG in the cache's screenshots folder under a fresh name starting with
     * [prefix]; null (logged under [tag]) when it cannot be written.
     */
    @JvmStatic
    fun saveTempImage(context: Context, bitmap: Bitmap, prefix: String, tag: String): String? {
        return try {
            val dir = File(context.cacheDir, "screenshots")
            dir.mkdirs()
            val file = File.createTempFile(prefix, ".jpg", dir)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file.absolutePath
        } catch (e: Exception) {
            Log.w(tag, "image save failed: ${e.message}")
            null
        }
    }

    /** Deletes a picture saved by [saveTempImage]; null does nothing. */
    @JvmStatic
    fun deleteTempImage(path: String?) {
        if (path != null) File(path).delete()
    }

    /**
     * Cuts each of [bounds] out of [bitmap], held inside the bitmap; an area left empty by that
     * gives a 1x1 crop so the list keeps one crop per area.
     */
    @JvmStatic
    fun cropLines(bitmap: Bitmap, bounds: List<Rect>): List<Bitmap> = bounds.map { rect ->
        val r = Rect(rect)
        if (!r.intersect(0, 0, bitmap.width, bitmap.height) || r.isEmpty) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height())
        }
    }
}

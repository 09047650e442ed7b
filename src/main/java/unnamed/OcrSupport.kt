package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect

/**
 * The camera OCR's helpers: the same as the import's ([OcrImportUtils]) under the names the
 * camera session reads them.
 */
object OcrSupport {
    @JvmStatic
    fun saveSnapshot(context: Context, bitmap: Bitmap, prefix: String, tag: String): String? =
        OcrImportUtils.saveTempImage(context, bitmap, prefix, tag)

    @JvmStatic
    fun deleteSnapshot(path: String?) = OcrImportUtils.deleteTempImage(path)

    @JvmStatic
    fun cropRegions(bitmap: Bitmap, bounds: List<Rect>): List<Bitmap> = OcrImportUtils.cropLines(bitmap, bounds)
}

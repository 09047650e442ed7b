package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import com.lorvirix.model.OcrProvenance
import com.lorvirix.model.TextSegment
import com.lorvirix.model.TranslationLangContext
import java.io.File
import java.io.FileOutputStream

/**
 * Helpers of the image-import OCR: the picture kept on disk while its result shows, and the
 * per-line crops.
 */
object OcrImportUtils {
    /**
     * Saves [bitmap] as a JPEG in the cache's screenshots folder under a fresh name starting with
     * [prefix]; an empty path (logged under [tag]) when it cannot be written.
     */
    @JvmStatic
    fun saveTempImage(context: Context, bitmap: Bitmap, prefix: String, tag: String): String {
        return try {
            val dir = File(context.cacheDir, "screenshots")
            dir.mkdirs()
            val file = File.createTempFile(prefix, ".jpg", dir)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file.absolutePath
        } catch (e: Exception) {
            Log.w(tag, "image save failed: ${e.message}")
            ""
        }
    }

    /** Deletes a picture saved by [saveTempImage]; null or an empty path does nothing. */
    @JvmStatic
    fun deleteTempImage(path: String?) {
        if (!path.isNullOrEmpty()) File(path).delete()
    }

    /** The groups worth showing (OcrResultUtils.filterBlocks). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun filterLines(
        result: OcrResult,
        width: Int,
        height: Int,
        crossLanguage: Boolean,
        forbidVertical: Boolean,
        tag: String,
    ): List<OcrGroup> = OcrResultUtils.filterBlocks(result, width, height, crossLanguage, forbidVertical, tag) as List<OcrGroup>

    /** The groups whose centre lies inside [rect] (OcrResultUtils.filterInRect). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clipToRect(rect: Rect?, lines: List<OcrGroup>): List<OcrGroup> =
        OcrResultUtils.filterInRect(rect, lines) as List<OcrGroup>

    /** For each kept group, its index among [all], null when absent (OcrResultUtils.mapIndices). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun lineIndices(all: List<OcrGroup>, kept: List<OcrGroup>): List<Int?> =
        OcrResultUtils.mapIndices(all, kept) as List<Int?>

    /** The text of the kept groups and its segments (OcrResultUtils.toSegments). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun joinText(result: OcrResult, lines: List<OcrGroup>): Pair<String, List<TextSegment>> {
        val pair = OcrResultUtils.toSegments(result, lines)
        return Pair(pair.first as String, pair.second as List<TextSegment>)
    }

    /** One overlay block per line: its text over its bounds, on its crop. */
    @JvmStatic
    fun buildOverlayItems(lines: List<OcrGroup>, crops: List<*>): List<OverlayItem> = OcrSupport.layoutBlocks(lines, crops)

    /** The translated state the result panel shows (OcrResultUtils.buildResult). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun translatedState(
        text: String,
        segments: List<*>,
        translations: List<GroupTranslation>,
        path: String?,
        provenance: OcrProvenance?,
        langContext: TranslationLangContext,
        width: Int,
        height: Int,
    ): SceneErrorAction = OcrResultUtils.buildResult(
        text, segments as List<OcrGroup>, translations, path, provenance, langContext, width, height,
    )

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

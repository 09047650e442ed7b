package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import com.lorvirix.model.OcrProvenance
import com.lorvirix.model.TextSegment
import com.lorvirix.model.TranslationLangContext

/**
 * The camera OCR's helpers: the same as the import's ([OcrImportUtils]) under the names the
 * camera session reads them.
 */
object OcrSupport {
    @JvmStatic
    fun saveSnapshot(context: Context, bitmap: Bitmap, prefix: String, tag: String): String =
        OcrImportUtils.saveTempImage(context, bitmap, prefix, tag) ?: ""

    @JvmStatic
    fun deleteSnapshot(path: String?) = OcrImportUtils.deleteTempImage(path)

    @JvmStatic
    fun cropRegions(bitmap: Bitmap, bounds: List<Rect>): List<Bitmap> = OcrImportUtils.cropLines(bitmap, bounds)

    /** For each kept group, its index among [all] (null when it is not there), for the read's translations. */
    @JvmStatic
    fun traceLabel(all: List<OcrGroup>, kept: List<OcrGroup>): List<Int?> = kept.map { group ->
        val index = all.indexOfFirst { it === group }
        if (index >= 0) index else all.indexOf(group).takeIf { it >= 0 }
    }

    /** One overlay block per group: its text over its bounds, on its crop. */
    @JvmStatic
    fun layoutBlocks(groups: List<OcrGroup>, crops: List<*>): ArrayList<OverlayItem> =
        groups.mapIndexedTo(ArrayList(groups.size)) { index, group ->
            OverlayItem(group.text, Rect(group.bounds), crops.getOrNull(index) as Bitmap?)
        }

    /** The groups whose centre lies inside [rect]. */
    @JvmStatic
    fun groupsInside(rect: Rect, groups: List<OcrGroup>): List<OcrGroup> =
        groups.filter { rect.contains(it.bounds.centerX(), it.bounds.centerY()) }

    /** The groups' text and its segments, as the import joins them (the pill's sheet reads the segments). */
    @JvmStatic
    fun joinText(result: OcrResult, groups: List<OcrGroup>): Pair<String, List<TextSegment>> = OcrImportUtils.joinText(result, groups)

    /** The snapshot with its translations, laid out over the [width]x[height] picture at [path]. */
    @JvmStatic
    fun buildResultState(
        text: String,
        segments: List<*>,
        translations: List<GroupTranslation>,
        path: String?,
        provenance: OcrProvenance?,
        langContext: TranslationLangContext,
        width: Int,
        height: Int,
    ): SnapshotState = OcrImportUtils.translatedState(text, segments, translations, path, provenance, langContext, width, height)

    /**
     * The groups worth showing: with text, inside the [width]x[height] frame and, when the text is
     * to be translated, with at least one letter (numbers and marks alone are left out of the
     * overlay; a snapshot keeps them).
     */
    @JvmStatic
    fun usableGroups(
        result: OcrResult,
        width: Int,
        height: Int,
        crossLanguage: Boolean,
        forSnapshot: Boolean,
        tag: String,
    ): ArrayList<OcrGroup> {
        val frame = Rect(0, 0, width, height)
        val kept = result.groups.filterTo(ArrayList()) { group ->
            !group.text.isBlank() && Rect.intersects(group.bounds, frame) &&
                (forSnapshot || !crossLanguage || group.text.any { it.isLetter() })
        }
        Log.d(tag, "usable groups: ${kept.size} of ${result.groups.size}")
        return kept
    }
}

package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.text.TextPaint
import kotlin.math.ceil

/** The camera overlay's picture work on OCR groups: crops and reading (furigana) blocks. */
object TextImaging {
    /** The crops of [bounds] moved by ([offsetX], [offsetY]), one per area (1x1 where none is left). */
    @JvmStatic
    fun cropAll(bitmap: Bitmap, bounds: List<Rect>, offsetX: Int, offsetY: Int): List<Bitmap> =
        OcrImportUtils.cropLines(bitmap, bounds.map { Rect(it).apply { offset(offsetX, offsetY) } })

    /**
     * The reading blocks of each group, keyed by the group's bounds: every word whose reading
     * differs from how it is written gets a block with its reading just above its characters (to
     * the right of a vertical line), sized for [paint].
     */
    suspend fun annotate(groups: List<OcrGroup>, analyzer: SourceAnalyzer, paint: TextPaint): List<AnnotatedGroup> {
        val annotated = ArrayList<AnnotatedGroup>(groups.size)
        for (group in groups) {
            val blocks = ArrayList<OverlayItem>()
            for (line in group.lines) {
                val text = line.text
                val bounds = line.bounds
                if (text.isEmpty() || bounds.isEmpty) continue
                val vertical = line.orientation == Orientation.VERTICAL
                val length = text.length.toFloat()
                for (token in analyzer.tokenize(text)) {
                    val reading = token.reading
                    if (reading.isNullOrEmpty() || token.start < 0 || reading == token.surface) continue
                    if (token.surface.none { Character.isIdeographic(it.code) }) continue
                    val start = token.start / length
                    val end = token.end / length
                    val rect = if (vertical) {
                        val size = maxOf(1, bounds.width() / 2)
                        paint.textSize = size.toFloat()
                        Rect(
                            bounds.right, bounds.top + (bounds.height() * start).toInt(),
                            bounds.right + size, bounds.top + ceil(bounds.height() * end).toInt(),
                        )
                    } else {
                        val size = maxOf(1, bounds.height() / 2)
                        paint.textSize = size.toFloat()
                        val spanLeft = bounds.left + (bounds.width() * start).toInt()
                        val spanRight = bounds.left + ceil(bounds.width() * end).toInt()
                        // A reading wider than its word is centred over it.
                        val needed = ceil(paint.measureText(reading)).toInt()
                        val extra = maxOf(0, needed - (spanRight - spanLeft)) / 2
                        Rect(spanLeft - extra, bounds.top - size, spanRight + extra, bounds.top)
                    }
                    blocks.add(OverlayItem(reading, rect))
                }
            }
            annotated.add(AnnotatedGroup(group.bounds, blocks))
        }
        return annotated
    }

    /** The image import's name for [annotate]. */
    suspend fun layoutLines(groups: List<OcrGroup>, analyzer: SourceAnalyzer, paint: TextPaint): List<AnnotatedGroup> =
        annotate(groups, analyzer, paint)
}

/** The reading blocks of the group whose bounds are [key]. */
class AnnotatedGroup(
    @JvmField val key: Rect,
    @JvmField val blocks: List<OverlayItem>,
) {
    /** The image import's name for [blocks]. */
    val items: List<OverlayItem> get() = blocks
}

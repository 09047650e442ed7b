package unnamed

import android.graphics.Rect

/**
 * The furigana of one OCR group: the group's [text] and [bounds], the reading boxes placed over
 * its lines ([lines]), and whether the boxes were [merged] from an earlier pass.
 */
class FuriganaBlock(
    @JvmField val text: String,
    @JvmField val bounds: Rect,
    @JvmField val lines: List<TextBox>,
    @JvmField val merged: Boolean,
)

/** [FuriganaBlock] under the name the annotator builds it by. */
fun OverlayBox(text: String, bounds: Rect, lines: List<TextBox>, merged: Boolean): FuriganaBlock =
    FuriganaBlock(text, bounds, lines, merged)

/** The index of the group a translated box was made from (the group whose text it carries), or null. */
fun List<OcrGroup>.groupIndexOf(box: TextBox): Int? = indexOfFirst { it.text == box.sourceText }.takeIf { it >= 0 }

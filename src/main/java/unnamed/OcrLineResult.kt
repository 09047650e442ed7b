package unnamed

import android.graphics.Rect

/** A recognized line as [OcrProcessor] builds it: a [LineBox] under the argument names it passes. */
fun OcrLineResult(
    text: String,
    bounds: Rect,
    groupIndex: Int,
    words: List<LineElement>,
    chars: List<CharBox>,
    orientation: Orientation,
    lineHeightPx: Float,
    originDeg: Float,
    orientedWidth: Float,
    orientedHeight: Float,
    fontSizePx: Int,
): LineBox = LineBox(text, bounds, groupIndex, words, chars, orientation, lineHeightPx, originDeg, orientedWidth, orientedHeight, fontSizePx)

/** One word of a recognized line: a [LineElement]. */
fun OcrWord(text: String, bounds: Rect): LineElement = LineElement(text, bounds)

/** One character of a recognized line: a [CharBox]. */
fun OcrChar(index: Int, bounds: Rect, text: String): CharBox = CharBox(index, bounds, text)

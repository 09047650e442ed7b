package unnamed

import android.graphics.RectF

/** Finds the boxes of a line's words from where each word stands in the line's text. */
object WordBoxes {
    /**
     * One box per word of [words] found in [line]'s text (searched in order), its share of the
     * line's bounds given by its characters, grown by [padX] and [padY]. [index] is the line's.
     */
    @JvmStatic
    fun locate(line: LineBox, index: Int, words: List<String>, padX: Float, padY: Float): List<RectF> {
        val text = line.text
        val bounds = line.bounds
        if (text.isEmpty() || bounds.isEmpty) return emptyList()
        val vertical = line.orientation == Orientation.VERTICAL
        val length = text.length.toFloat()
        val boxes = ArrayList<RectF>(words.size)
        var cursor = 0
        for (word in words) {
            if (word.isBlank()) continue
            val start = text.indexOf(word, cursor)
            if (start < 0) continue
            val end = start + word.length
            cursor = end
            val box = if (vertical) {
                val top = bounds.top + bounds.height() * (start / length)
                val bottom = bounds.top + bounds.height() * (end / length)
                RectF(bounds.left.toFloat(), top, bounds.right.toFloat(), bottom)
            } else {
                val left = bounds.left + bounds.width() * (start / length)
                val right = bounds.left + bounds.width() * (end / length)
                RectF(left, bounds.top.toFloat(), right, bounds.bottom.toFloat())
            }
            box.inset(-padX, -padY)
            boxes.add(box)
        }
        return boxes
    }
}

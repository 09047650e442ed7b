package unnamed

/** The overlay pipeline reads the merger under this name too. */
typealias BlockMerger = TranslationMerger

/**
 * Puts the translations into the translated blocks, by position: each block takes the text and the
 * backend name of its translation; a block without one keeps its text.
 */
object TranslationMerger {
    fun merge(blocks: List<Any?>, translations: List<Any?>): ArrayList<TextBox> {
        val merged = ArrayList<TextBox>(blocks.size)
        for ((index, block) in blocks.withIndex()) {
            val box = block as TextBox
            val translation = translations.getOrNull(index) as GroupTranslation?
            merged.add(
                if (translation == null) box else TextBox(
                    translation.text, box.bounds, box.bgColor, box.textColor, box.lineCount, box.isFurigana,
                    box.sourceText, translation.backendDisplayName, box.orientation, box.alignment, box.angleDeg,
                    box.orientedWidth, box.orientedHeight, box.slantUprightStreak, box.minWidthPx,
                    box.sourceConfMin, box.sourceConfMean, box.drawBounds,
                )
            )
        }
        return merged
    }
}

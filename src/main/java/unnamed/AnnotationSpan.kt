package unnamed

/**
 * A labelled piece of an annotated text: its offsets in the text, its label and the first extra
 * value of its entry, set only when the entry had exactly one piece matching the expected text.
 */
data class AnnotationSpan(
    val start: Int,
    val end: Int,
    val text: String,
    val reading: Int?,
)

// The same span with offsets relative to its line.
typealias ReadingSpan = AnnotationSpan

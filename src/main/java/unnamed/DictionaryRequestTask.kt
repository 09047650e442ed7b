package unnamed

import kotlin.ranges.IntRange

/** A word the dictionary found in a text: where it stands ([range]), as written, and its lookup form. */
data class DictionarySegment(
    val range: IntRange,
    val surface: String,
    val lookupForm: String,
)

/** Segments [text] with the dictionary: its words, in text order, each with its place. */
class DictionaryRequestTask(
    private val dictionary: Dictionary2,
    private val text: String,
) {
    suspend fun run(): List<DictionarySegment> =
        dictionary.tokenize(text, SegmentFlag.WORDS).tokens
            .filter { it.start >= 0 && it.lookupForm != null }
            .map { DictionarySegment(it.start until it.end, it.surface, it.lookupForm!!) }
}

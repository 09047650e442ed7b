package unnamed

/**
 * How far a segmenter goes: TOKENS only splits the text, WORDS also finds the dictionary words,
 * FULL adds readings and senses.
 */
enum class SegmentFlag { TOKENS, WORDS, FULL }

/** The segmenter mode as the Japanese repository names it. */
typealias SplitMode = SegmentFlag

/** The segmenter mode as the Chinese repository names it. */
typealias TokenizeMode = SegmentFlag

/** The segmenter mode as the inline annotation of the result cards names it. */
typealias AnalysisMode = SegmentFlag

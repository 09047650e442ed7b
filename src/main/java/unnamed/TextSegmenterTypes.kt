package unnamed

/** The tokenized text a TextSegmenter returns, as the Japanese engine names it. */
typealias SegmentedText = AnnotationInfo

/** The same result, as the Chinese engine names it. */
typealias TokenizeResult = AnnotationInfo

/** Splits text at whitespace and punctuation, for the default extractLetterWords. */
internal val WORD_SPLIT_PATTERN = Regex("[\\s\\p{P}]+")

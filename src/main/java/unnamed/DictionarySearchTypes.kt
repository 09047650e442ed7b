package unnamed

/** The dictionary a secondary lookup searches: the language engine. */
typealias LookupSource = TextSegmenter

/** The kind of a secondary lookup's candidate. */
typealias CandidatesFamily = MatchKind

/** The lookup context that tells whether a candidate still needs a translation. */
typealias DeviceLabel = TranslationMap

/** One candidate of a secondary lookup with its response and whether it needs a translation. */
typealias DictionarySearchItem = SecondaryKey

/**
 * The candidates of a secondary lookup, in order; the ones that need no translation are looked up
 * at once ([immediate]), the others are deferred.
 */
data class DictionarySearchResult(val candidates: List<SecondaryKey>) {
    val immediate: List<SecondaryKey> get() = candidates.filter { !it.needsMt }
}

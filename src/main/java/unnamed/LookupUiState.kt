package unnamed

/**
 * What the dictionary search screen shows: the query, whether a lookup runs, the entries found
 * and whether the lookup failed. A search of a segmented sentence ([SourceType.SEGMENTATION])
 * also keeps the sentence's text and its words.
 */
class LookupUiState(
    @JvmField val query: String = "",
    @JvmField val loading: Boolean = false,
    @JvmField val entries: List<CandidateEntry> = emptyList(),
    @JvmField val error: Boolean = false,
    @JvmField val sourceType: SourceType = SourceType.QUERY,
    @JvmField val text: String? = null,
    @JvmField val words: List<Any?> = emptyList(),
)

/** Where the dictionary search's term came from: typed in, or a word of a segmented sentence. */
enum class SourceType {
    QUERY,
    SEGMENTATION,
}

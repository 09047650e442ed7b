package unnamed

/** Styled dictionary senses of a word: the raw structured content by row id, and each dictionary's CSS by name. */
data class FilteredResult(
    @JvmField val entries: Map<Long, String>,
    @JvmField val css: Map<String, String>,
)

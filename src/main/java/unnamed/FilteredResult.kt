package unnamed

/** Styled dictionary senses of a word: the raw structured content by row id, and each dictionary's CSS by name. */
data class FilteredResult(
    @JvmField val entries: Map<Long, String>,
    @JvmField val css: Map<String, String>,
) {
    /** Each dictionary's CSS by name, as the glossary reads it. */
    val styles: Map<String, String> get() = css

    /** The structured-content rows by row id. */
    val linesByRowid: Map<Long, String> get() = entries
    /** Each dictionary's CSS by name, as the definitions page reads it. */
    val labels: Map<String, String> get() = css
    /** The structured-content rows by row id, as the definitions page reads it. */
    val globals: Map<Long, String> get() = entries
}

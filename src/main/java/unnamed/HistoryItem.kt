package unnamed

/**
 * One hit of the word-list search: [term] is the key the list shows (the headword, else the
 * reading), [reading] is set only when a headword exists.
 */
data class HistoryItem(
    val term: String,
    val headword: String,
    val reading: String?,
)

/** [HistoryItem.term] under the name the history update reads. */
val HistoryItem.key: String get() = term

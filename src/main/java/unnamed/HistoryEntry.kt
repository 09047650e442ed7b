package unnamed

/** One row of the translation history (table entries), as the history screen lists it. */
class HistoryEntry(
    @JvmField val id: Long,
    @JvmField val timestamp: Long,
    @JvmField val source: String,
    @JvmField val translation: String?,
    @JvmField val sourceLang: String,
    @JvmField val language: Category2?,
    @JvmField val targetLang: String,
    @JvmField val provenance: String,
    @JvmField val sessionId: String,
    @JvmField val normKey: String,
    @JvmField val backend: String?,
) {
    /** The backend that made the translation, as the result screen's source label reads it. */
    @JvmField val translationSource: String? = backend

    /** The language pair, and the backend when one is known, as the history row shows them. */
    val meta: String
        get() = listOfNotNull("$sourceLang → $targetLang", backend).joinToString(" · ")
}

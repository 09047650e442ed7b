package unnamed

/** The phrase of a sentence around a position, as the dictionary finds it. */
object DictionaryLookupCoroutine {
    /** The longest dictionary phrase of [sentence] that covers [start], or null when none does. */
    suspend fun lookup(dictionary: Dictionary2, sentence: String, start: Int): String? =
        dictionary.getSuggestions(start, sentence)
}

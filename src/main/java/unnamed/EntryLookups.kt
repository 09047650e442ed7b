package unnamed

/** The ids of the dictionary entries written as a text, best first. */
fun interface TextEntryLookup {
    fun lookup(text: String): List<Long>
}

/** The ids of the entries written as a text with a reading, best first; null when there are none. */
fun interface ReadingEntryLookup {
    operator fun invoke(text: String, reading: String): List<Long>?
}

/** The grammar tags of each entry id. */
fun interface EntryTagsLookup {
    fun lookup(ids: List<Long>): Map<Long, List<String>>
}

/** The headword and reading of an entry id, each null when unknown. */
fun interface EntryFormsLookup {
    fun lookup(id: Long): Pair<String?, String?>
}

/** A grammar step a deinflection went through, keyed by its rule's description. */
class GrammarTag(@JvmField val key: String) {
    override fun toString(): String = key

    companion object {
        /** One tag for each description of the deinflection rules. */
        @JvmField
        val byKey: Map<String, GrammarTag> =
            app.dictionary.Deinflector.rules.map { it.description }.distinct().associateWith { GrammarTag(it) }
    }
}

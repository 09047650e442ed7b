package unnamed

import com.lorvirix.model.DictionaryResponse

/** The lookup keys the Yomitan enrichment takes from the base result of a word. */
object TermKeys {
    /** The parts of speech of the base result's first entry, which the enrichment fills. */
    @JvmStatic
    fun posTags(seed: DictionaryResponse?, written: String): Set<String> {
        val entry = seed?.entries?.firstOrNull() ?: return emptySet()
        return entry.definitions.flatMapTo(LinkedHashSet()) { it.partsOfSpeech }
    }

    /**
     * The other spellings of the base result's first entry, each with its own reading (or
     * [reading] when it has none) as the constraint.
     */
    @JvmStatic
    fun orthographicVariants(seed: DictionaryResponse?, written: String, reading: String?): List<Pair2<String, Set<String>?>> {
        val entry = seed?.entries?.firstOrNull() ?: return emptyList()
        val variants = ArrayList<Pair2<String, Set<String>?>>()
        for (headword in entry.headwords) {
            val form = headword.written
            if (form.isNullOrEmpty() || form == written || variants.any { it.first == form }) continue
            val formReading = headword.reading ?: reading
            variants.add(Pair2(form, if (formReading != null) setOf(formReading) else null))
        }
        return variants
    }
}

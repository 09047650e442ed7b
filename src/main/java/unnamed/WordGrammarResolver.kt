package unnamed

import com.lorvirix.model.DictionaryEntry

/** The forms a word's grammar is judged against. */
object WordGrammarResolver {
    /**
     * The dictionary forms of [entries] (each headword written and read, and the main headword) and
     * [displayWord]: a deinflection that ends in one of them is taken as the word's grammar.
     */
    @Suppress("UNUSED_PARAMETER")
    fun authoritativeForms(language: Category2, entries: List<DictionaryEntry>, displayWord: String): Set<String> {
        val forms = LinkedHashSet<String>()
        forms.add(displayWord)
        for (entry in entries) {
            forms.add(entry.mainHeadword)
            for (headword in entry.headwords) {
                headword.written?.let { forms.add(it) }
                headword.reading?.let { forms.add(it) }
            }
        }
        return forms
    }
}

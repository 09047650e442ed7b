package unnamed

import app.dictionary.DeinflectedForm

/** The conjugation of a word as the text shows it, from the dictionary's deinflections. */
object DictionaryDeinflector {
    /**
     * How [surface] derives from its dictionary form: the rules of the deinflections that end in
     * one of [forms], in order and without duplicates; the tokenizer's [inflections] when none does,
     * and nothing when the surface is a dictionary form itself.
     */
    fun grammarMatchFromDeinflector(
        surface: String,
        rules: List<DeinflectedForm>,
        inflections: List<String>,
        forms: Set<String>,
    ): List<String> {
        if (surface in forms) return emptyList()
        val matched = rules.filter { it.term in forms }.map { it.howTerm }.distinct()
        return matched.ifEmpty { inflections }
    }
}

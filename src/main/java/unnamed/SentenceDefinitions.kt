package unnamed

import app.dictionary.DeinflectedForm
import com.lorvirix.model.DictionaryEntry
import com.lorvirix.model.headwordFor

/**
 * The definitions a word offers in a sentence: those of the entries headed by [surface] (all
 * entries when none is), one line per sense, without empty or repeated lines. The definitions are
 * given as the dictionary has them, whatever the lookup's [targetLanguage].
 */
@Suppress("UNUSED_PARAMETER")
fun buildDefinitionSelector(targetLanguage: String, entries: List<DictionaryEntry>, surface: String): List<String> {
    val headed = entries.filter { headwordFor(it, surface) != null }.ifEmpty { entries }
    return headed.flatMap { it.senses }
        .map { it.targetDefinitions.joinToString("; ") }
        .filter { it.isNotEmpty() }
        .distinct()
}

/**
 * The sentence definitions of one occurrence of a word: [definitions], each after the way
 * [surface] is inflected there (the deinflection rules, else the tokenizer's [features]) when it
 * is inflected.
 */
fun buildDefinitions(
    surface: String,
    deinflections: List<DeinflectedForm>,
    features: List<String>,
    definitions: List<String>,
): List<String> {
    val how = deinflections.map { it.howTerm }.ifEmpty { features }.filter { it.isNotEmpty() }.distinct()
    if (how.isEmpty()) return definitions
    val prefix = surface + " (" + how.joinToString(", ") + "): "
    return definitions.map { prefix + it }
}

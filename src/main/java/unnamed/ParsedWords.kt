package unnamed

import com.lorvirix.model.DictionaryEntry

/**
 * The cached word lookup of a sentence, as the card's LookupPlan: for each expression its reading,
 * its glosses joined and the frequency score of its first entry; the readings; and the pitch,
 * frequencies, common flag and senses of its first entry.
 */
class ParsedWords(
    entries: Map<String, List<DictionaryEntry>>,
    readings: Map<String, String>,
    glosses: Map<String, List<String>>,
    source: Any?,
) : LookupPlan(wordsOf(entries, readings, glosses), readings, detailsOf(entries), source)

private fun wordsOf(
    entries: Map<String, List<DictionaryEntry>>,
    readings: Map<String, String>,
    glosses: Map<String, List<String>>,
): Map<String, um3<String, String, Int>> {
    val words = LinkedHashMap<String, um3<String, String, Int>>()
    for ((expression, list) in entries) {
        val first = list.firstOrNull() ?: continue
        words[expression] = um3(readings[expression] ?: "", glosses[expression].orEmpty().joinToString("; "), first.freqScore)
    }
    return words
}

private fun detailsOf(entries: Map<String, List<DictionaryEntry>>): Map<String, WordEnrichment> {
    val details = LinkedHashMap<String, WordEnrichment>()
    for ((expression, list) in entries) {
        val first = list.firstOrNull() ?: continue
        details[expression] = WordEnrichment(first.pitch, first.frequencies, first.isCommon == true, first.senses)
    }
    return details
}

package app.lookup

import app.dictionary.DictionaryRepository
import app.dictionary.lookupKanji
import app.dictionary2.KanjiDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up each of [chars] and keeps only the characters that have an entry,
 * preserving the given order.
 */
suspend fun charBatchLookup(
    chars: List<Char>,
    repository: DictionaryRepository,
): List<KanjiDetail> = buildList {
    // Entries are looked up one at a time, so the result keeps the order of chars.
    for (ch in chars) {
        val detail = withContext(Dispatchers.IO) { lookupKanji(repository, ch) }
        // Characters with no entry are dropped, so the result can be shorter than chars.
        if (detail != null) add(detail)
    }
}

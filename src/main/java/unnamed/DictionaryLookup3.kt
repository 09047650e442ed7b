package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DictionaryLookup3 {
    /** Returns the value of the first entry whose term equals [word], or
     *  null when nothing matched. */
    suspend fun lookupEntry(
        context: Context,
        word: String
    ): String? {
        val registry = ReadingRepository.load(context)
        // Only the first entry with an exactly equal term counts; later duplicates are ignored,
        // and no match gives null.
        return registry.dictionaries
            .firstOrNull { it.term == word }
            ?.value
    }

    /** Runs the base lookup for [term] and annotates the resulting tokens and
     *  phrases against the original term. */
    suspend fun prepareDictionary(context: Context, term: String) = run {
        val language = LanguageEngineRegistry.getEngine(context, AppSettings(context).settings())
        // The base lookup runs on the IO dispatcher; resolving and annotating continue on the
        // caller's dispatcher.
        val data = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            language.fetchEntries(term) as List<TokenSpan>
        }
        @Suppress("UNCHECKED_CAST")
        val phrases = language.lookupRelated(term) as List<PhraseOccurrence>
        // No sense rowids are supplied, only the resolver's tokens and phrases.
        DictionaryLookup.annotateSpans(
            term,
            data,
            emptyMap(),
            phrases,
        )
    }

    /** The words of [text]: each of its tap spans looked up in it, in the text's order. */
    suspend fun lookupWords(context: Context, text: String): List<ResolvedLookup> =
        prepareDictionary(context, text).map {
            DictionaryLookup.lookupSenses(context, text, it.range.first, it.lookupForm, it.reading, it.token)
        }

}

/** The record's title and description, as [DictionaryLookup3.lookupEntry] reads them. */
private val DictionaryEntryRecord.term: String get() = title
private val DictionaryEntryRecord.value: String? get() = description

package unnamed

import android.content.Context
import com.lorvirix.model.DictionaryEntry
import com.lorvirix.model.DictionaryResponse

/**
 * Looks up the words of one sentence (Japanese first): the sentence is tokenized by the engine of
 * the source language and each dictionary form is looked up once, in the order of the words.
 */
object JpWordLookup {
    /** The words of [sentence] that have entries, with a reading and the glosses of each. */
    class LookupResult(
        private val sentence: String,
        @JvmField val entries: Map<String, List<DictionaryEntry>>,
        @JvmField val readingsByExpression: Map<String, String>,
        @JvmField val glossesByExpression: Map<String, List<String>>,
    ) : ReadingMatch {
        val hasResults: Boolean get() = entries.isNotEmpty()

        override fun getSentence(): String = sentence

        override fun isUsable(): Boolean = hasResults
    }

    suspend fun lookup(context: Context, text: String): LookupResult {
        // The sentence is in the source language the user reads (Japanese unless another is set).
        val engine = LanguageEngineRegistry.getEngine(context, AnkiDeckApi(context).getSourceLanguage())
        val entries = LinkedHashMap<String, List<DictionaryEntry>>()
        val readings = LinkedHashMap<String, String>()
        val glosses = LinkedHashMap<String, List<String>>()
        for (token in engine.tokenize(text).tokens) {
            // Gaps and words not found in the text have no dictionary form to look up.
            if (token.start < 0) continue
            val form = token.lookupForm ?: continue
            if (entries.containsKey(form)) continue
            val response = engine.lookup(form, token.reading ?: "") as? DictionaryResponse ?: continue
            if (response.entries.isEmpty()) continue
            entries[form] = response.entries
            val reading = response.entries.first().headwords.firstOrNull()?.reading ?: token.reading
            if (reading != null) readings[form] = reading
            glosses[form] = response.entries.flatMap { it.definitions }.flatMap { it.targetDefinitions }
        }
        return LookupResult(text, entries, readings, glosses)
    }
}

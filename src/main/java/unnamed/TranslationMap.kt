package unnamed

import com.lorvirix.model.DictionaryResponse

/**
 * The lookup context of a language pair: the [dictionary] of the learned language, the
 * [translator] into the target language, the bridges that carry text into [targetLang] from the
 * source language ([sourceToTarget]) and from English, the language of the definitions
 * ([englishToTarget]), and the target's [locale] variant. A null bridge means the pair is one
 * language and nothing is translated.
 */
class TranslationMap(
    val dictionary: TextSegmenter,
    val translator: MlKitTranslationContext,
    val sourceToTarget: HighlightedText?,
    val targetLang: String,
    val englishToTarget: HighlightedText?,
    val locale: String?,
) {
    /** The target language, as the secondary lookup reads it. */
    val languageCode: String get() = targetLang

    /**
     * A translation of [text] (in [language]) into the target language that already exists:
     * [text] itself for the target language, else one made before; null when there is none.
     */
    fun findTranslation(response: DictionaryResponse, text: String, language: String): String? =
        if (language.equals(targetLang, ignoreCase = true)) text else sourceToTarget?.cached(text)

    /** Looks [lookupForm] up; null when the dictionary has no entry for it. */
    suspend fun lookup(lookupForm: String, reading: String?): PageData? {
        val response = dictionary.lookup(lookupForm, reading ?: "") as DictionaryResponse? ?: return null
        return resultFromResponse(response, lookupForm, reading)
    }

    /**
     * The outcome of a response already at hand: an [EnglishFallback] with one translated text per
     * sense (across all entries) when the definitions were translated, else a [PartialOutcome]
     * without translations.
     */
    suspend fun resultFromResponse(response: DictionaryResponse, lookupForm: String, reading: String?): PageData? {
        if (response.entries.isEmpty()) return null
        val translations = translateSenses(response) ?: return PartialOutcome(response, null)
        return EnglishFallback(response, translations)
    }

    /** The outcome of looking up one request of a text: its senses translated as one list, one text per sense. */
    suspend fun fetchOutcome(lookupForm: String, reading: String?): PageData? {
        val response = dictionary.lookup(lookupForm, reading ?: "") as DictionaryResponse? ?: return null
        if (response.entries.isEmpty()) return null
        return PartialOutcome(response, translateSenses(response))
    }

    /** One translated text per sense of all entries, or null when the target needs no translation. */
    private suspend fun translateSenses(response: DictionaryResponse): List<String?>? {
        val bridge = englishToTarget ?: return null
        val senses = response.entries.flatMap { it.senses }
        if (senses.isEmpty()) return null
        return bridge.translateAll(senses.map { it.targetDefinitions.joinToString("; ") })
    }
}

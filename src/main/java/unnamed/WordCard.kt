package unnamed

/**
 * A word as the sentence screen sends it to Anki: its headword, reading and part of speech, its
 * level and JLPT levels, translations, the forms it was met in, the example sentence with its
 * translations and where it came from.
 */
class WordCard(
    @JvmField val headword: String,
    @JvmField val reading: String?,
    @JvmField val partOfSpeech: String?,
    @JvmField val level: Int,
    @JvmField val jlptLevels: List<String>,
    @JvmField val bestTranslation: String?,
    @JvmField val topTranslations: List<String>,
    @JvmField val surface: String?,
    @JvmField val lemma: String?,
    @JvmField val sentenceEn: String?,
    @JvmField val sentenceEs: String?,
    @JvmField val sourceLabel: String?,
    @JvmField val surfaceForm: String?,
    @JvmField val canonicalForm: String?,
)

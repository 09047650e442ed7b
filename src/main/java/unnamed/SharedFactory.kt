package unnamed

/** Factories the sentence screen calls: the Anki review sheet of a word. */
object SharedFactory {
    /** [WordAnkiReviewSheet.newInstance] under the name the sentence screen calls. */
    @JvmStatic
    fun newAnkiReviewSheet(
        headword: String,
        reading: String?,
        partOfSpeech: String?,
        level: Int,
        jlptLevels: List<String>,
        bestTranslation: String?,
        topTranslations: List<String>,
        surface: String?,
        lemma: String?,
        sentenceEn: String?,
        sentenceEs: String?,
        sourceLabel: String?,
        screenshotPath: String?,
        surfaceForm: String?,
        canonicalForm: String?,
        mask: Int,
    ): WordAnkiReviewSheet = WordAnkiReviewSheet.newInstance(
        headword, reading, partOfSpeech, level, jlptLevels, bestTranslation, topTranslations, surface, lemma,
        sentenceEn, sentenceEs, sourceLabel, screenshotPath, surfaceForm, canonicalForm, mask,
    )
}

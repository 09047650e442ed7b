package unnamed

import android.content.Context

/** The word segmenter of the camera's source language. */
object LanguageAnalyzers {
    @JvmStatic
    fun forSource(context: Context, language: Category2): SourceAnalyzer =
        SourceAnalyzer(LanguageEngineRegistry.getEngine(context, language))

    /** The image import's name for [forSource]. */
    @JvmStatic
    fun forLanguage(context: Context, language: Category2): SourceAnalyzer = forSource(context, language)
}

/** Splits text of one language into its words, with their readings where the language has them. */
class SourceAnalyzer(@JvmField val segmenter: TextSegmenter) {
    suspend fun tokenize(text: String): List<TextToken> = segmenter.tokenize(text).senses
}

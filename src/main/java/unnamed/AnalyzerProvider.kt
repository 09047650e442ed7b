package unnamed

import android.content.Context

/** The language engines ([LanguageEngineRegistry]) as the inline annotation of the result cards asks for them. */
object AnalyzerProvider {
    @JvmStatic
    fun forLanguage(context: Context, language: Category2): TextSegmenter = LanguageEngineRegistry.getEngine(context, language)
}

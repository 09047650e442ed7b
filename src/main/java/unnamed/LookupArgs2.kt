package unnamed

import com.github.houbb.opencc4j.util.ZhConverterUtil
import com.github.houbb.opencc4j.util.ZhTwConverterUtil

/**
 * The language pair a group translation runs with: source and target codes, the Chinese variant
 * wanted for Chinese output, whether the source is Traditional Chinese, and the source language.
 */
data class LookupArgs2(
    val source: String,
    val target: String,
    val chineseVariant: ChineseVariant,
    val sourceTraditional: Boolean,
    val sourceLang: Category2,
) {
    /** Writes Chinese output in the chosen variant; output in any other target language is kept. */
    fun convertVariant(text: String): String {
        if (target != "zh" || text.isEmpty()) return text
        return when (chineseVariant) {
            ChineseVariant.SIMPLIFIED -> ZhConverterUtil.toSimple(text)
            ChineseVariant.TRADITIONAL_TAIWAN -> ZhTwConverterUtil.toTraditional(text)
            else -> ZhConverterUtil.toTraditional(text)
        }
    }
}

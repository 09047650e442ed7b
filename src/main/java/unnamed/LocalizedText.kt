package unnamed

import android.content.Context
import android.content.ContextWrapper

/** App strings that name a language: TextFormatUtils.formatBidiString, the name isolated so that the sheet links it. */
object LocalizedText {
    /** The string [resId] with the display name of [language] as its argument. */
    @JvmStatic
    fun format(context: Context, resId: Int, language: Category2): String =
        TextFormatUtils.formatBidiString(context as ContextWrapper, resId, language)

    /** The image import's name for [format]. */
    @JvmStatic
    fun get(context: Context, resId: Int, language: Category2): String = format(context, resId, language)
}

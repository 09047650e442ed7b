package unnamed

import android.content.Context
import java.util.Locale

/** App strings that name a language, in the language of the user's locale. */
object LocalizedText {
    /** The string [resId] with the display name of [language] as its argument. */
    @JvmStatic
    fun format(context: Context, resId: Int, language: Category2): String =
        context.getString(resId, language.getDisplayName(Locale.getDefault()))

    /** The image import's name for [format]. */
    @JvmStatic
    fun get(context: Context, resId: Int, language: Category2): String = format(context, resId, language)
}

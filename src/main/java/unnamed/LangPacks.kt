package unnamed

import android.content.Context

/** The language-pack checks of [SuspendHelper], under the name the dictionary repositories use. */
object LangPacks {
    @JvmStatic
    fun isInstalled(context: Context, language: Category2): Boolean = SuspendHelper.isInstalled(context, language)
}

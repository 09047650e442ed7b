package unnamed

import android.content.Context

/** What the Yomitan store holds of a registered dictionary. */
object DictionaryStore {

    /** True when a dictionary titled [title] is registered and its data is in the database. */
    @JvmStatic
    fun isInstalled(context: Context, title: String): Boolean {
        val missing = DictionaryDatabaseOpener.loadSelectedIds(context)
        return ReadingRepository.load(context).dictionaries.any { it.title == title && it.id !in missing }
    }
}

package unnamed

import android.content.Context

/** The catalog of downloadable models: their entries are the language-pack catalog's, by id. */
object ModelCatalog {
    @JvmStatic
    val instance: ModelCatalog
        get() = this

    fun find(context: Context, id: String): CatalogEntry? = PackDownloader.findEntry(context, id)
}

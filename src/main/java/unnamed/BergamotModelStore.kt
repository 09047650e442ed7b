package unnamed

import android.content.Context
import java.io.File

/**
 * The Bergamot models on the device: one language pack per pair, "bergamot-" followed by the
 * source and target codes, under the language packs folder.
 */
class BergamotModelStore(private val context: Context) {
    fun modelDir(source: String, target: String): File =
        File(File(context.applicationContext.noBackupFilesDir, "langpacks"), "bergamot-$source$target")

    /** The catalog's pack of this pair, or null when the catalog has none for it. */
    fun findModel(source: String, target: String): CatalogEntry? =
        PackDownloader.findEntry(context, "bergamot-$source$target")

    /** Whether the pack of this pair is installed (its folder holds files). */
    fun hasModels(source: String, target: String): Boolean =
        modelDir(source, target).listFiles()?.isNotEmpty() == true
}

package unnamed

import android.content.Context
import java.io.File

/** A downloadable on-device model: where it lives, how large it is, whether it is installed. */
interface LocalModelSpec {
    fun modelDir(context: Context): File

    fun totalSizeBytes(context: Context): Long

    fun formattedSize(context: Context): String

    fun deleteModel(context: Context): Boolean

    fun isInstalled(context: Context): Boolean

    fun engineId(): String

    fun catalogEntry(context: Context): CatalogEntry?
}

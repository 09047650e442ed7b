package unnamed

import android.net.Uri
import android.widget.LinearLayout
import com.lorvirix.ui.YomitanSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The Yomitan settings screen's access to the store: imports a picked archive and rebuilds the
 * section cards.
 */
class YomitanCollectionRepository(private val activity: YomitanSettingsActivity) {

    /** Copies the picked file into the cache and imports it as one dictionary. */
    suspend fun importZip(uri: Uri): SyncOutcome = withContext(Dispatchers.IO) {
        val context = activity.applicationContext
        val dir = File(context.cacheDir, "yomitan-import").apply { mkdirs() }
        val archive = File.createTempFile("import", ".zip", dir)
        try {
            val input = context.contentResolver.openInputStream(uri)
                ?: return@withContext SyncOutcome.Invalid("Cannot open $uri")
            input.use { stream -> archive.outputStream().use { stream.copyTo(it) } }
            ReadingRepository.importZipDictionary(archive, context, null, "", true)
        } finally {
            archive.delete()
        }
    }

    suspend fun renderSections(container: LinearLayout) {
        activity.sectionsContainer = container
        activity.loadSections()
    }
}

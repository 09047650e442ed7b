package unnamed

import android.net.Uri
import android.widget.LinearLayout
import com.lorvirix.ui.YomitanSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Yomitan settings screen's access to the store: imports a picked archive and rebuilds the
 * section cards.
 */
class YomitanCollectionRepository(private val activity: YomitanSettingsActivity) {

    /** Imports the picked archive as one dictionary. */
    suspend fun importZip(uri: Uri): SyncOutcome = withContext(Dispatchers.IO) {
        ReadingRepository.importArchive(activity.applicationContext, uri)
    }

    suspend fun renderSections(container: LinearLayout) {
        activity.sectionsContainer = container
        activity.loadSections()
    }
}

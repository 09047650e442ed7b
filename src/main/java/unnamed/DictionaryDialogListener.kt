package unnamed

import androidx.lifecycle.lifecycleScope
import com.lorvirix.ui.YomitanSettingsActivity
import kotlinx.coroutines.launch

/**
 * The confirm button of the Yomitan delete dialog: removes [entry] (registry, files and database
 * rows), then rebuilds the settings screen's section cards.
 */
class DictionaryDialogListener(
    private val kind: Int,
    private val activity: YomitanSettingsActivity,
    private val entry: DictionaryEntryRecord,
) : ey0<Unit> {
    override fun a() {
        activity.lifecycleScope.launch {
            ReadingRepository.deleteDictionary(activity, entry.id)
            activity.refreshSections()
        }
    }
}

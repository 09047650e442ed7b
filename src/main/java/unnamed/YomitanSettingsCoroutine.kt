package unnamed

import com.lorvirix.ui.YomitanSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Waits for the pending step, if any, then loads on the IO dispatcher. */
class YomitanSettingsCoroutine(
    private val variant: Int,
    private val settings: IngestMarkerFactory?,
    private val activity: YomitanSettingsActivity,
    private val enabled: Boolean,
) {
    suspend fun run() {
        // With null settings nothing is awaited and the load starts at once.
        settings?.prepare()
        withContext(Dispatchers.IO) {
            loadSection(activity, enabled, variant)
        }
    }
}

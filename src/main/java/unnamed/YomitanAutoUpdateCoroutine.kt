/*
 * Runs the dictionary housekeeping: two one-time migrations, each gated by its own preference
 * flag, then an optional update check, then healing of outdated dictionaries. The sweep flag is
 * set only when sweepLegacyZips returns true, so an unfinished sweep is retried on a later run.
 * The backfill flag is set whenever backfillUpdateInfo returns without throwing.
 */
package unnamed

import android.util.Log
import com.lorvirix.LorviRixApplication
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class YomitanAutoUpdateCoroutine(
    private val settings: AppSettings,
    private val static: LorviRixApplication,
    private val checkForUpdates: Boolean,
    private val attemptTime: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        invokeIo()

    private suspend fun invokeIo() {
        val ss = settings.prefs
        try {
            if (!ss.getBoolean("yomitan_zip_sweep_done", false)) {
                val swept = withContext(Dispatchers.IO) {
                    DictionaryManager.sweepLegacyZips(static)
                }
                if (swept) {
                    val edW = ss.edit()
                    edW.putBoolean("yomitan_zip_sweep_done", true)
                    edW.apply()
                }
            }
            if (!ss.getBoolean("yomitan_update_backfill_done", false)) {
                withContext(Dispatchers.IO) {
                    DictionaryManager.backfillUpdateInfo(static)
                }
                val edW = ss.edit()
                edW.putBoolean("yomitan_update_backfill_done", true)
                edW.apply()
            }
            if (checkForUpdates) {
                // This call is not wrapped in Dispatchers.IO, so it runs on the caller's
                // dispatcher.
                YomitanAutoUpdater.checkUpdatableDictionaries(static)
            }
            val auto = DictionaryDatabaseOpener.findDictionariesToHeal(static)
            // The attempt time is recorded before healing, even when nothing needs healing.
            val edLater = ss.edit()
            edLater.putLong("last_yomitan_heal_attempt", attemptTime)
            edLater.apply()
            if (!auto.isEmpty()) {
                YomitanAutoUpdater.healOutdatedDictionaries(static, auto)
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            Log.w("YomitanAutoUpdate", "scan failed", e)
        }
    }
}

package unnamed

import com.lorvirix.ui.TtsVoiceActivity
import com.lorvirix.ui.YomitanDictionaryDetailActivity
import com.lorvirix.ui.YomitanSettingsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Merged suspend lambdas; the case id picks the body and the types of the captured values. The
 * unmerged one of TtsVoiceActivity (case -1) loads the voices of the configured online service,
 * case 22 updates the dictionary of YomitanDictionaryDetailActivity (DictionaryUpdateJob), case 23
 * saves the dictionary order of a reordered section. The other call sites (the game-audio
 * pick 4 and the trim scan 5 of FlushHost, the offline-models card 9 of SettingsScreen, the
 * pending lookup 10 of OverlayPresenter, the row job 11 of OfflineBackendRowBinder) do not show
 * their work, so those cases do nothing.
 */
class ResumableTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : suspend (Any?) -> Unit {

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, caseId: Int) :
        this(first, second, null, completion, caseId)

    constructor(owner: Any?, completion: Continuation<*>?) : this(owner, null, null, completion, -1)

    override suspend fun invoke(value: Any?) {
        when (caseId) {
            -1 -> {
                val activity = first as TtsVoiceActivity
                val holder = TtsModelRepository.loadConfigWithKey(activity.prefs)
                if (holder == null) {
                    activity.serviceState = ServiceNotConfigured.INSTANCE
                } else {
                    // A failed request is shown as an error row; the loading state is replaced
                    // either way.
                    activity.serviceState = try {
                        ServiceVoicesLoaded(
                            TtsModelRepository.listVoices(holder.primary as OnlineTtsConfig, (holder.secondary as String?) ?: "")
                        )
                    } catch (e: HttpException) {
                        ServiceLoadFailed(e)
                    }
                }
                activity.rebuildServiceRows()
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                ReadingOverrideUpdater.updateLanguageReadings(
                    first as YomitanSettingsActivity,
                    second as LanguageTag,
                    third as ArrayList<String>,
                )
            }
            22 -> {
                // After a pending enable/disable, the dictionary's remote index (else its own
                // download URL) names the archive that replaces it.
                (first as Job?)?.join()
                val activity = second as YomitanDictionaryDetailActivity
                val context = activity.applicationContext
                val entry = ReadingRepository.load(context).dictionaries.firstOrNull { it.id == third } ?: return
                val index = entry.indexUrl?.let { withContext(Dispatchers.IO) { DictionaryIndexFetcher.fetch(it) } }
                val result = DictionaryUpdateJob(index ?: RemoteIndex(0, null, null), entry, context,
                    Supplier { YomitanAutoUpdater.isAppBusy() }, null, true, null).run()
                if (result is DictionaryUpdateApplied) {
                    activity.dictionaryId = result.dir.name
                    activity.fileName = result.dir.name
                }
            }
            else -> {}
        }
    }
}

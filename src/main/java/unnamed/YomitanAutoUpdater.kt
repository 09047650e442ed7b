package unnamed

import android.util.Log
import com.lorvirix.CaptureService
import com.lorvirix.LorviRixApplication
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

/**
 * Background updates of Yomitan dictionaries that have an `updateUrl` and
 * auto-update enabled. Each update is handed [isAppBusy] so it can be held
 * back while the app is busy.
 */
object YomitanAutoUpdater {

    private const val TAG = "YomitanAutoUpdate"

    private val busyCallback = AtomicReference<Job?>(null)

    /**
     * True while a capture is live, the capture job is active, or any tracked
     * ingester is active. False when no capture service is running.
     */
    @JvmStatic
    fun isAppBusy(): Boolean {
        val service = CaptureService.instance ?: return false
        return service.isLive
                || service.captureJob?.isActive == true
                || service.refreshTracker.ingesters.values.any { it.isActiveUser }
    }

    /**
     * Stores [callback] unless a previously stored one has not finished yet.
     * Returns whether it was stored.
     */
    /** isAppBusy, called under this name too. */
    @JvmStatic
    fun isAppBusy2(): Boolean = isAppBusy()

    @JvmStatic
    fun setBusyCallback(callback: Job): Boolean {
        while (true) {
            val current = busyCallback.get()
            if (current != null && !current.isCompleted) return false
            if (busyCallback.compareAndSet(current, callback)) return true
        }
    }

    @JvmStatic
    suspend fun healOutdatedDictionaries(
        application: LorviRixApplication,
        ids: Set<String>,
    ) {
        val targets = ReadingRepository.loadRegistry(application).dictionaries.filter { entry ->
            entry.id in ids && entry.outdated && entry.updateUrl != null && entry.autoUpdate
        }
        if (targets.isEmpty()) return
        Log.i(TAG, "healing ${targets.size} outdated Yomitan dictionaries")
        for (entry in targets) {
            AccessChecker.checkAndTranslate(
                app = application,
                dictionary = entry,
                callback = ::isAppBusy,
                force = true,
            )
        }
    }

    @JvmStatic
    suspend fun checkUpdatableDictionaries(application: LorviRixApplication) {
        val targets = ReadingRepository.loadRegistry(application).dictionaries.filter { entry ->
            entry.outdated && entry.updateUrl != null && entry.autoUpdate
        }
        if (targets.isEmpty()) return
        Log.i(TAG, "checking ${targets.size} updatable Yomitan dictionaries")
        for (entry in targets) {
            AccessChecker.checkAndTranslate(
                app = application,
                dictionary = entry,
                callback = ::isAppBusy,
                force = false,
            )
        }
    }
}

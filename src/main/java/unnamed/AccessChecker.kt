/*
 * Checks whether an installed dictionary needs updating by fetching its remote index on the IO
 * dispatcher and comparing revisions. resolve only reports the outcome as one of four results.
 * checkAndTranslate runs an update job when the revision is newer or the caller forces it, and
 * returns whether the job installed. Both give up early when the dictionary is not updatable, has
 * no index URL, or the fetch returns null.
 */
package unnamed

import android.content.Context
import com.lorvirix.LorviRixApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AccessChecker {
    // Built on first access.
    @JvmField val client: Lazy<Any?> = lazy(LazyFactory(13))

    /**
     * Trims both sides, and a blank or null new value never counts as new, so an empty remote
     * revision cannot trigger an update; " 3 " against "3" gives false.
     */
    fun isNewValue(currentValue: String?, newValue: String?): Boolean {
        val newTrimmed = newValue?.trim().orEmpty()
        if (newTrimmed.isEmpty()) return false
        val currentTrimmed = currentValue?.trim().orEmpty()
        return newTrimmed != currentTrimmed
    }

    suspend fun resolve(context: Context, dictionary: InstalledDictionary): Any {
        val url = dictionary.indexUrl
        if (!dictionary.updatable || url == null) return UpdateCheckSkipped
        val index = withContext(Dispatchers.IO) { DictionaryIndexFetcher.fetch(url) } ?: return UpdateCheckSkipped
        if (isNewValue(dictionary.revision, index.revision)) return UpdateAvailable(index)
        val title = dictionary.title
        // Reached only when the revision matches; the dictionary can still be absent from the
        // store and need reinstalling.
        val installed = withContext(Dispatchers.IO) { DictionaryStore.isInstalled(context, title) }
        if (!installed) return InstallMissing(index)
        return UpToDate
    }

    suspend fun checkAndTranslate(
        app: LorviRixApplication,
        dictionary: InstalledDictionary,
        callback: Callback,
        force: Boolean
    ): Boolean {
        val url = dictionary.indexUrl
        if (!dictionary.updatable || url == null) return false
        val index = withContext(Dispatchers.IO) { DictionaryIndexFetcher.fetch(url) } ?: return false
        // force skips the revision comparison but not the early exits above it.
        if (!force && !isNewValue(dictionary.revision, index.revision)) return false
        val result = withContext(Dispatchers.IO) {
            // The supplier yields true only when the callback returns exactly true; null or false
            // both count as false.
            DictionaryUpdateJob(index, dictionary, app, Supplier { callback.invoke() == true }, null, force, null).run()
        }
        return result is UpdateInstalled
    }
}

package unnamed

import com.lorvirix.ui.YomitanDictionaryDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Work started from the Yomitan dictionary detail page; runs the job selected
 * by [mode] for the given dictionary on the IO dispatcher.
 */
class YomitanDictionaryTask(
    private val activity: YomitanDictionaryDetailActivity,
    private val dictionaryPath: String,
    private val dictionaryName: String,
    private val mode: Int,
) {
    suspend fun execute() {
        val context = activity.applicationContext
        withContext(Dispatchers.IO, TextOverrideJob(dictionaryName, context, dictionaryPath, mode))
    }
}

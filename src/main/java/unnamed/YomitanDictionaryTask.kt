package unnamed

import com.lorvirix.ui.YomitanDictionaryDetailActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Work started from the Yomitan dictionary detail page; runs the job selected
 * by [mode] for the given dictionary on the IO dispatcher.
 */
class YomitanDictionaryTask(
    private val activity: YomitanDictionaryDetailActivity,
    private val dictionaryPath: String,
    private val dictionaryName: String?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form the source-language pick launches (ForwardingListener); the completion is unused. */
    constructor(
        activity: YomitanDictionaryDetailActivity,
        dictionaryPath: String,
        dictionaryName: String?,
        completion: Continuation<*>?,
        mode: Int,
    ) : this(activity, dictionaryPath, dictionaryName, mode)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val context = activity.applicationContext
        withContext(Dispatchers.IO, TextOverrideJob(dictionaryName, context, dictionaryPath, mode))
    }
}

package unnamed

import com.lorvirix.ui.YomitanSettingsActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine the Yomitan settings screen launches for a recommended dictionary: downloads it into
 * [file] and imports it, reporting through [progress] (importYomitanRecommended).
 */
class DictionaryDownloadTask(
    @JvmField val file: File,
    @JvmField val dictionary: RecommendedDictionary,
    @JvmField val progress: ProgressController,
    @JvmField val activity: YomitanSettingsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { importYomitanRecommended(activity, dictionary, file, progress) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

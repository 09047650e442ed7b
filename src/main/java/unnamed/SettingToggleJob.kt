package unnamed

import com.lorvirix.ui.YomitanSettingsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * The job of a Yomitan footer toggle: case 1 is the single-dictionary switch, case 0 the styling
 * switch. The job it replaces is cancelled and awaited first. Where the new value is stored is not
 * shown by the callers, so nothing is saved here.
 */
class SettingToggleJob(
    @JvmField val previousJob: Job?,
    @JvmField val activity: YomitanSettingsActivity,
    @JvmField val checked: Boolean,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        previousJob?.cancelAndJoin()
    }
}

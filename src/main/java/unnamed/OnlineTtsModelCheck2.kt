package unnamed

import com.lorvirix.ui.OnlineTtsServiceActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the model list of the service entered in [activity] and shows it (startModelCheck's job). */
class OnlineTtsModelCheck2(
    private val activity: OnlineTtsServiceActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OnlineTtsModelCheck(activity).loadAudio()
    }
}

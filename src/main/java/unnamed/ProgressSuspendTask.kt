package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The language setup (LanguageSetupTask) for an installed pack, as a launched block: the load
 * of [installThenLoad] with nothing to download.
 */
class ProgressSuspendTask(
    private val progress: ProgressController,
    private val onLoaded: TaskRunnable5,
    private val setup: LanguagePackSetup,
    private val loadPack: TokenizerPackLoader,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = installThenLoad(null, setup, progress, onLoaded, loadPack)
}

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * The language setup (LanguageSetupTask) for an installed pack, as a launched block: runs
 * [loadPack] while [progress] shows, closes it, then hands on to [onLoaded]. A failed load is
 * shown through the setup's navigator and [onLoaded] does not run.
 */
class ProgressSuspendTask(
    private val progress: ProgressController,
    private val onLoaded: TaskRunnable5,
    private val setup: LanguagePackSetup,
    private val loadPack: TokenizerPackLoader,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            loadPack()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            setup.navigator.showError(e.message ?: e.toString())
            return
        } finally {
            progress.dismiss()
        }
        onLoaded.invoke()
    }
}

package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lorvirix.ui.TranslationResultFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collecting coroutines of [TranslationResultFragment], one per [variant].
 */
class TranslationResultCoroutine(
    private val fragment: TranslationResultFragment,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form the launches use; the completion is the launch's, not kept here. */
    constructor(fragment: TranslationResultFragment, completion: Continuation<*>?, variant: Int) : this(fragment, variant)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Variants 0–3 collect for the whole life of this coroutine. Any other variant runs its
     * collectors only while the fragment is at least STARTED, restarting them each time.
     */
    suspend fun run() {
        when (variant) {
            0 -> fragment.viewModel.screen.collect(fragment::handleScreen)
            1 -> fragment.viewModel.captureState.screenshotMode.collect(fragment::applyScreenshotMode)
            2 -> fragment.settings.observeSetting("hide_game_overlays")
                .collect(fragment::onHideGameOverlaysChanged)
            3 -> fragment.settings.observeSetting("dual_screen_show_on_screen")
                .collect(fragment::onDualScreenShowOnScreenChanged)
            else -> fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collectors that only run while the fragment is started.
                fragment.collectWhileStarted(this)
            }
        }
    }
}

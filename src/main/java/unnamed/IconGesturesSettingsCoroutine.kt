package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lorvirix.ui.IconGesturesSettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Variant 0 collects the view model's UI state into the activity; variant 1 runs
 * variant 0 while the activity is at least started.
 */
class IconGesturesSettingsCoroutine(
    private val variant: Int,
    private val activity: IconGesturesSettingsActivity,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java launches it in; the completion is the launch's, not kept here. */
    constructor(activity: IconGesturesSettingsActivity, completion: Continuation<*>?, variant: Int) : this(variant, activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (variant) {
            0 -> {
                (activity.viewModel.value as RepositoryViewModel).uiState.collect(UiActionHandler(6, activity))
            }
            else -> {
                // repeatOnLifecycle cancels the collection when the activity drops below STARTED
                // and starts a fresh one each time it returns.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    IconGesturesSettingsCoroutine(0, activity).run()
                }
            }
        }
    }
}

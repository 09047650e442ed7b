/*
 * Collects the SegmentationViewModel's UI state flow into a UiActionHandler bound to the activity.
 * With caseId 0 it collects directly; with any other caseId it collects only while the activity is
 * at least STARTED. The secondary constructor ignores its continuation argument.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lorvirix.ui.DictionaryLookupActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DictionaryLookupContinuation2(
    private val activity: DictionaryLookupActivity,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: DictionaryLookupActivity, completion: Continuation<*>?, caseId: Int) : this(activity, caseId)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> collectUiState()
            else -> collectWhenStarted()
        }
    }

    /**
     * The cast throws ClassCastException if the activity's view model is not a
     * SegmentationViewModel, and collect suspends until the flow ends or the coroutine is
     * cancelled.
     */
    suspend fun collectUiState() {
        (activity.viewModel.value as SegmentationViewModel).uiState.flow.collect(UiActionHandler(4, activity))
    }

    suspend fun collectWhenStarted() {
        // repeatOnLifecycle cancels the collection when the activity drops below STARTED and
        // starts a new one when it returns.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectUiState()
        }
    }
}

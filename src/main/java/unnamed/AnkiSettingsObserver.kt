/*
 * Re-renders the activity with each UI state from its view model, collecting only while the
 * activity is at least started.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lorvirix.ui.AnkiSettingsActivity

internal class AnkiSettingsObserver(private val activity: AnkiSettingsActivity) {
    suspend fun observe() = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.uiState.collect { state ->
            activity.render(state)
        }
    }
}

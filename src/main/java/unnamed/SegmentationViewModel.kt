package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The state holder of the dictionary search screen (DictionaryLookupActivity). */
class SegmentationViewModel : ViewModel() {

    /** The screen's state: its current value as uiState.state, collected as uiState.flow. */
    class UiState(@JvmField val state: MutableStateFlow<LookupUiState>) {
        val flow: StateFlow<LookupUiState> get() = state
    }

    @JvmField
    val uiState = UiState(MutableStateFlow(LookupUiState()))
}

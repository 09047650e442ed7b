package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvirix.model.OcrProvenance
import com.lorvirix.model.TranslationResult
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The translation screen's view model under the name the result panels and scene handlers read;
 * TranslationCoordinator is the class itself.
 */
abstract class SceneViewModel : ViewModel() {
    /** The shown scene, read as state.getValue() or state.flow; status holds the status line. */
    class SceneState {
        @JvmField
        val flow = MutableStateFlow<Any?>(NoneEvent.INSTANCE)

        @JvmField
        val status = MutableStateFlow<Any?>(null)

        val value: Any?
            get() = flow.value
    }

    /** The shown scene as the result panel's region collector reads it. */
    val regionState: MutableStateFlow<Any?>
        get() = state.flow

    @JvmField
    val state = SceneState()

    @JvmField
    val stateHolder = state

    /** The shown scene as the results panel collects it (resultUpdates.flow). */
    val resultUpdates: SceneState
        get() = state

    /** The status line as the results panel collects it (overlay.updates.flow). */
    val overlay: StatusUpdates = StatusUpdates(state.status)

    /** The status line's flow under the names the results panel reads. */
    class StatusUpdates(@JvmField val flow: MutableStateFlow<Any?>) {
        val updates: StatusUpdates
            get() = this

        /** The status line as the result panel's region collector reads it. */
        val regionState: MutableStateFlow<Any?>
            get() = flow
    }

    @JvmField
    val translationStore = MutableStateHolder(state.flow)

    /** The lookups started for the shown text, cleared before a navigation is shown. */
    @JvmField
    val navigator: MutableList<String> = ArrayList()

    /** The translation bundle waiting to be shown. */
    @JvmField
    val pendingStore = MutableStateHolder()

    @JvmField
    val pendingState = pendingStore

    /** The ask-AI store of the shown sentence. */
    @JvmField
    val sentenceStore = ResultCallback2(viewModelScope)

    abstract fun submit(event: Any?)

    abstract fun start(context: Context, text: String)

    abstract fun showError(result: TranslationResult, context: Context, overlay: OverlayRequest?)

    /** The settings a word card of the panel is made from: its request's settings key, else the shown sentence. */
    abstract fun getSettings(key: SegmentationSettings?): SegmentationSettings

    companion object {
        @JvmStatic
        fun openScene(viewModel: SceneViewModel, message: String, idle: Boolean, ocrProvenance: OcrProvenance?, screenshotPath: String?, subtitle: String?, mask: Int) =
            TranslationCoordinator.showStatus(viewModel as TranslationCoordinator, message, idle, ocrProvenance, screenshotPath, subtitle, mask)
    }
}

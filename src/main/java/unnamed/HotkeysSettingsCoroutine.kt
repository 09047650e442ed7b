package unnamed

import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.card.MaterialCardView
import com.lorvirix.R
import com.lorvirix.ui.HotkeysSettingsActivity

suspend fun HotkeysSettingsActivity.observeHotkeyState() {
    // Collection stops when the activity drops below STARTED and restarts on return, so views
    // always reflect the latest state.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        getViewModel().uiState.collect { state ->
            val showEsc = state.mode == HotkeysSettingsActivity.DEFAULT_MODE && state.captureKey != 0
            // showEsc is true only in DEFAULT_MODE with a nonzero capture key. In that case these
            // cards and layouts are hidden.
            findViewById<MaterialCardView>(R.id.cardClearWordHistory).isGone = showEsc
            findViewById<MaterialCardView>(R.id.cardClearScreenHistory).isGone = showEsc
            findViewById<LinearLayout>(R.id.layoutAskAi).isGone = showEsc
            findViewById<MaterialCardView>(R.id.cardMoveTooltip).isGone = showEsc
            findViewById<MaterialCardView>(R.id.cardCloseTooltip).isGone = showEsc
            findViewById<LinearLayout>(R.id.layoutResizeTooltip).isGone = showEsc
            findViewById<MaterialCardView>(R.id.cardTapTarget).isGone = showEsc
            findViewById<LinearLayout>(R.id.layoutTapTarget).isGone = showEsc
            // Visible only in SCAN_MODE while the adapter is not adjusting hotkeys.
            findViewById<LinearLayout>(R.id.layoutRepeatScans).isGone =
                !(state.mode == HotkeysSettingsActivity.SCAN_MODE &&
                  !scanHotkeysAdapter.isAdjustingHotkeys())
        }
    }
}

/**
 * Keeps the hotkey rows of [activity] in step with the stored hotkeys: binds every row once, then
 * again whenever one of the view model's keys changes, while the activity is started.
 */
class HotkeysSettingsCoroutine(
    private val activity: HotkeysSettingsActivity,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val viewModel = activity.getViewModel()
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            bind(viewModel.buildState())
            viewModel.prefs.observeKeys(
                "hotkey_translation", "hotkey_furigana", "hotkey_translation_tap", "hotkey_furigana_tap",
                "hotkey_capture_tap", "hotkey_change_game_language_tap", "hotkey_tap_to_lookup_tap",
                "quick_tile_added", "source_lang",
            ).collect { bind(viewModel.buildState()) }
        }
    }

    /** The first commit's binder of the screen (the add-tile card and row, the hotkey rows, the furigana section). */
    private suspend fun bind(state: HotkeysUiState) {
        UiActionHandler(5, activity).emit(state)
    }
}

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

    private fun bind(state: HotkeysUiState) {
        val viewModel = activity.getViewModel()
        // The quick-tile card is offered where the system can add tiles, until one was added.
        activity.quickTileCard.isGone = !state.addTileVisible || state.tileAdded
        activity.bindHotkeyRow(
            activity.translationRow, activity.getString(R.string.hotkey_show_translations_title),
            state.translationHotkey, activity.getString(R.string.hotkey_show_translations_dialog_title),
            Transformer<Any?, Any?> { viewModel.setTranslationHotkey(it as String) },
            Supplier<Any?> { viewModel.clearTranslationHotkey() },
        )
        activity.bindHotkeyRow(
            activity.translationTapRow, activity.getString(R.string.hotkey_auto_translation_title),
            state.translationTapHotkey, activity.getString(R.string.hotkey_auto_translation_dialog_title),
            Transformer<Any?, Any?> { viewModel.setTranslationTapHotkey(it as String) },
            Supplier<Any?> { viewModel.clearTranslationTapHotkey() },
        )
        activity.bindHotkeyRow(
            activity.captureTapRow, activity.getString(R.string.hotkey_capture_screen_title),
            state.captureTapHotkey, activity.getString(R.string.hotkey_capture_screen_dialog_title),
            Transformer<Any?, Any?> { viewModel.setCaptureTapHotkey(it as String) },
            Supplier<Any?> { viewModel.clearCaptureTapHotkey() },
        )
        activity.bindHotkeyRow(
            activity.gameLanguageTapRow, activity.getString(R.string.hotkey_change_game_language_title),
            state.changeGameLanguageTapHotkey, activity.getString(R.string.hotkey_change_game_language_dialog_title),
            Transformer<Any?, Any?> { viewModel.setChangeGameLanguageTapHotkey(it as String) },
            Supplier<Any?> { viewModel.clearChangeGameLanguageTapHotkey() },
        )
        activity.bindHotkeyRow(
            activity.tapToLookupRow, activity.getString(R.string.hotkey_tap_to_lookup_title),
            state.tapToLookupTapHotkey, activity.getString(R.string.hotkey_tap_to_lookup_dialog_title),
            Transformer<Any?, Any?> { viewModel.setTapToLookupTapHotkey(it as String) },
            Supplier<Any?> { viewModel.clearTapToLookupTapHotkey() },
        )
        // The furigana section shows only for a language with readings, named after its kind.
        activity.furiganaSection.isGone = !state.showFuriganaSection
        if (!state.showFuriganaSection) return
        val hintName = activity.getString(
            if (state.hintKind == ReadingType.PINYIN) R.string.settings_hotkeys_pinyin else R.string.settings_hotkeys_furigana
        )
        (activity.furiganaHeader.findViewById<android.view.View>(R.id.tvGroupTitle) as android.widget.TextView).text = hintName
        activity.bindHotkeyRow(
            activity.furiganaRow, activity.getString(R.string.hotkey_show_hint_title, hintName),
            state.furiganaHotkey, activity.getString(R.string.hotkey_show_hint_dialog_title, hintName),
            Transformer<Any?, Any?> { viewModel.setFuriganaHotkey(it as String) },
            Supplier<Any?> { viewModel.clearFuriganaHotkey() },
        )
        activity.bindHotkeyRow(
            activity.furiganaTapRow, activity.getString(R.string.hotkey_auto_hint_title, hintName),
            state.furiganaTapHotkey, activity.getString(R.string.hotkey_auto_hint_dialog_title, hintName),
            Transformer<Any?, Any?> { viewModel.setFuriganaTapHotkey(it as String) },
            Supplier<Any?> { viewModel.clearFuriganaTapHotkey() },
        )
    }
}

/*
 * Runs one of two coroutine bodies for the settings summary view model, chosen by kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class SettingsCollector(
    private val viewModel: SettingsSummaryViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p0: CoroutineScope) {
        when (this.kind) {
            // Each emission for the listed preference keys goes to MergedCollector, so the summary
            // follows language, hotkey, theme and cloud settings; collect suspends for as long as
            // the flow runs.
            0 -> {
                // React whenever one of these preferences changes
                viewModel.preferences.keyChanges(
                    "source_lang", "target_lang", "target_chinese_variant", "quick_tile_added",
                    "hotkey_translation", "hotkey_furigana", "hotkey_translation_tap",
                    "hotkey_furigana_tap", "hotkey_capture_tap", "hotkey_change_game_language_tap",
                    "hotkey_tap_to_lookup_tap", "theme_mode", "accent_name", "pt_cloud_ocr_enabled",
                    "pt_cloud_translate_enabled", "pt_cloud_client_key", "pt_cloud_account"
                ).collect(MergedCollector(12, viewModel))
            }
            else -> {
                val summary = viewModel.loadSummary()
                // update retries the copy until its state swap succeeds, which keeps concurrent
                // changes to other fields.
                viewModel.uiState.update { it.copy(ttsStatus = summary) }
            }
        }
    }
}

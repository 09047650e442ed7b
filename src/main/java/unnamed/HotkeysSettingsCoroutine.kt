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
        viewModel.uiState.collect { state ->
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

/*
 * Reacts to the translation-mode buttons. The checked button decides the stored mode, the status
 * text is rewritten from the stored value, and a running capture service is refreshed.
 */
package app.lookup;

import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.CaptureService;
import com.lorvirix.R;

import app.ocr.PreferenceReader;
import app.ocr.TranslationMode;
import buttons.ButtonCheckedListener;
import core.UnmatchedBranchException;

public final class ModeChangeListener implements ButtonCheckedListener {
    public final PreferenceReader prefs;
    public final TextView statusText;

    public ModeChangeListener(TextView _statusText, PreferenceReader _prefs) {
        this.prefs = _prefs;
        this.statusText = _statusText;
    }

    @Override
    public final void onModeSelected(int buttonId, boolean isChecked) {
        PreferenceReader preferenceReader = this.prefs;
        TextView statusText = this.statusText;
        cf.j("$prefs", preferenceReader);
        // Only the checked event acts; unchecked events leave the preference, text and service
        // untouched.
        if (isChecked) {
            // Any button id other than btnModeInApp maps to OVERLAYS.
            preferenceReader.setTranslationMode(buttonId == R.id.btnModeInApp ? TranslationMode.IN_APP_ONLY : TranslationMode.OVERLAYS);
            String summary;
            // The summary follows the mode read back from prefs, not the id just clicked. An
            // ordinal other than 0 or 1 throws UnmatchedBranchException.
            int ordinal = preferenceReader.getTranslationMode().ordinal();
            if (ordinal == 0) {
                summary = "Auto translations appear as overlays on the game screen";
            } else if (ordinal == 1) {
                summary = "DUAL-SCREEN ONLY: Only show auto translations in app, not over game screen";
            } else {
                throw new UnmatchedBranchException();
            }
            statusText.setText(summary);
            CaptureService captureService = CaptureService.instance;
            // Refresh happens only when an instance exists and reports running; otherwise nothing
            // is refreshed.
            if (captureService != null && captureService.isRunning()) {
                CaptureService runningService = CaptureService.instance;
                if (runningService != null) {
                    runningService.refresh();
                }
            }
        }
    }
}

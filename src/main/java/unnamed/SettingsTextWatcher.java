/*
 * Refreshes the settings screen after an edit, with the reaction chosen by kind. Only
 * afterTextChanged does anything. Kinds 0 and 1 call updateUi on every edit. Any other kind
 * discards the activity's lastCheckResult and refreshes once, on the first edit after a result was
 * set.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvirix.ui.PtCloudSettingsActivity;

public final class SettingsTextWatcher implements TextWatcher {
    /**
     * Selects the branch in afterTextChanged; every value other than 0 and 1 shares the default
     * branch.
     */
    public final int kind;
    public final PtCloudSettingsActivity activity;

    public SettingsTextWatcher(PtCloudSettingsActivity ptCloudSettingsActivity, int kind) {
        this.kind = kind;
        this.activity = ptCloudSettingsActivity;
    }

    private final void beforeTextChangedKind0(int start, int count, int after, CharSequence text) {
    }

    private final void onTextChangedKind0(int start, int before, int count, CharSequence text) {
    }

    private final void beforeTextChangedKind1(int start, int count, int after, CharSequence text) {
    }

    private final void onTextChangedKind1(int start, int before, int count, CharSequence text) {
    }

    private final void beforeTextChangedOther(int start, int count, int after, CharSequence text) {
    }

    private final void onTextChangedOther(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    @Override
    public final void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = PtCloudSettingsActivity.DEFAULT_FLAGS;
        switch (this.kind) {
            case 0:
            case 1:
                this.activity.updateUi();
                return;
            default:
                // Drop the previous result once the input changes
                if (this.activity.lastCheckResult != null) {
                    this.activity.lastCheckResult = null;
                    this.activity.updateUi();
                }
                return;
        }
    }
}

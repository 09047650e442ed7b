/*
 * Click handler for a capture-overlay settings option. On click it asks the activity to apply the
 * global scope to the given category and collapsible, unless the option is already both global and
 * selected.
 */
package unnamed;

import android.view.View;

import com.lorvirix.ui.CaptureOverlaySettingsActivity;

public final class CaptureSettingsClickListener implements View.OnClickListener {
    public final boolean isGlobal;
    public final boolean isSelected;
    public final CaptureOverlaySettingsActivity activity;
    public final Category2 category;
    public final Collapsible collapsible;

    public CaptureSettingsClickListener(boolean isGlobal, boolean isSelected, CaptureOverlaySettingsActivity captureOverlaySettingsActivity, Category2 category, Collapsible collapsible) {
        this.isGlobal = isGlobal;
        this.isSelected = isSelected;
        this.activity = captureOverlaySettingsActivity;
        this.category = category;
        this.collapsible = collapsible;
    }

    @Override
    public final void onClick(View view) {
        int i = CaptureOverlaySettingsActivity.SCOPE_MODE;
        // Skips only when both flags are true; isGlobal true with isSelected false still applies
        // the global scope.
        if (!this.isGlobal || !this.isSelected) {
            this.activity.applyScope(this.category, this.collapsible, SettingsStore.GLOBAL);
        }
    }
}

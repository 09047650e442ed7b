/*
 * Handles the overlay-icon switch. Turning it on is refused while the accessibility service
 * reports itself disabled, and a dialog is shown instead. Otherwise the choice is saved, the
 * status view is redrawn, and any live service instance refreshes its overlay icon.
 */
package app.lookup;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.LorviRixAccessibilityService;
import com.lorvirix.R;

import app.dispatch.DialogBuilder;
import app.ocr.PreferenceReader;

public final class AccessibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MaterialSwitch switchView;
    public final OverlayFragment owner;
    public final PreferenceReader prefs;
    public final boolean wasEnabled;
    public final View statusView;

    public AccessibilityToggleListener(MaterialSwitch switchView, OverlayFragment owner, PreferenceReader prefs, boolean wasEnabled, View statusView) {
        this.switchView = switchView;
        this.owner = owner;
        this.prefs = prefs;
        this.wasEnabled = wasEnabled;
        this.statusView = statusView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        cf.j("this$0", this.owner);
        cf.j("$prefs", this.prefs);
        boolean wasEnabled = this.wasEnabled;
        View statusView = this.statusView;
        // Only switching on is blocked. Switching off always goes through, even when the service
        // is not enabled.
        if (isChecked && !LorviRixAccessibilityService.Companion.isEnabled()) {
            // Puts the switch back to off so the UI never shows an icon the service cannot
            // display. If this listener is the one attached to switchView, this call re-enters
            // with isChecked false and stores false.
            this.switchView.setChecked(false);
            OverlayFragment.updateStatusView(statusView, wasEnabled, false);
            DialogBuilder builder = new DialogBuilder(this.owner.requireContext());
            builder.setTitle(R.string.overlay_icon_a11y_required_title);
            builder.setMessage(R.string.overlay_icon_a11y_required_message);
            builder.setPositiveButton(R.string.btn_open_a11y_settings, new DialogActionListener(1, this.owner));
            builder.setNegativeButton(null);
            builder.show();
            return;
        }
        // Stores the choice first, then redraws the status. The status view gets both the enabled
        // state captured at construction and the new one.
        this.prefs.setOverlayIconEnabled(isChecked);
        OverlayFragment.updateStatusView(statusView, wasEnabled, isChecked);
        // When the static instance is null, nothing is refreshed and the saved preference is the
        // only change.
        LorviRixAccessibilityService service = LorviRixAccessibilityService.instance;
        if (service != null) {
            service.updateOverlayIcon();
        }
    }
}

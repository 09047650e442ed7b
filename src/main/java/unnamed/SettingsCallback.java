/*
 * A single Transformer that routes a value to a PopupController2, with index choosing the action.
 * Cases 0, 1 and 2 and the default return UnitResult.INSTANCE, while case 3 returns a display
 * string.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lorvirix.R;

public final class SettingsCallback implements Transformer {
    public final int index;
    public final PopupController2 viewModel;

    public SettingsCallback(PopupController2 viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override 
    public Object transform(Object p1) {
        Object unit = UnitResult.INSTANCE;
        switch (this.index) {
            case 0:
                Integer value = (Integer) p1;
                this.viewModel.onValueChosen(value);
                return unit;
            case 1:
                // A null Integer passes the cast and reaches onOptionalValueChosen as null.
                this.viewModel.onOptionalValueChosen((Integer) p1);
                return unit;
            case 2:
                OverlayMode popup = (OverlayMode) p1;
                AnkiDeckApi settings = new AnkiDeckApi(this.viewModel.context);
                // OverlayMode.NONE turns the "dual_screen_show_on_screen" preference off and hides
                // the popup; any other mode is saved and shown. apply writes the preference
                // asynchronously.
                if (popup == OverlayMode.NONE) {
                    SharedPreferences.Editor editor = settings.prefs.edit();
                    editor.putBoolean("dual_screen_show_on_screen", false);
                    editor.apply();
                    this.viewModel.hideOnScreenPopup();
                } else {
                    settings.savePopupMode(popup);
                    this.viewModel.showOnScreenPopup(popup);
                }
                return unit;
            case 3:
                boolean enabled = ((Boolean) p1).booleanValue();
                // Returns the localized on or off label for the flag instead of unit.
                return this.viewModel.context.getString(enabled ? R.string.capture_lifecycle_state_on : R.string.capture_lifecycle_state_off);
            default:
                ((LifecycleSignal) p1).getClass();
                // The getClass() call just before makes a null signal throw NullPointerException,
                // so pendingSignal is cleared only for a non-null one.
                this.viewModel.pendingSignal = null;
                return unit;
        }
    }
}

package unnamed;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.ui.HotkeysSettingsActivity;

import java.util.List;

/**
 * A hotkey row's switch: turning it on records a key chord in the setup dialog and stores it as
 * "+"-separated key codes; turning it off clears the hotkey. A dialog closed without keys turns
 * the switch off again.
 */
public final class HotkeySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final HotkeysSettingsActivity activity;
    public final MaterialSwitch toggle;
    public final String dialogTitle;
    public final Supplier onClear;
    public final Transformer onSet;

    public HotkeySwitchListener(HotkeysSettingsActivity activity, MaterialSwitch toggle, String dialogTitle, Supplier onClear, Transformer onSet) {
        this.activity = activity;
        this.toggle = toggle;
        this.dialogTitle = dialogTitle;
        this.onClear = onClear;
        this.onSet = onSet;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!checked) {
            this.onClear.get();
            return;
        }
        HotkeySetupDialogFragment dialog = new HotkeySetupDialogFragment();
        Bundle args = new Bundle();
        args.putString(HotkeySetupDialogFragment.ARG_TITLE, this.dialogTitle);
        dialog.setArguments(args);
        dialog.setOnCancelCallback(new SwitchRunnable(19, this.toggle));
        dialog.setPresenter(keyCodes -> {
            if (keyCodes.isEmpty()) {
                dialog.dismiss();
                return;
            }
            StringBuilder chord = new StringBuilder();
            for (Object code : (List) keyCodes) {
                if (chord.length() > 0) {
                    chord.append('+');
                }
                chord.append(code);
            }
            dialog.setConfirmed(true);
            dialog.dismiss();
            this.onSet.transform(chord.toString());
        });
        dialog.show(this.activity.getSupportFragmentManager(), "HotkeySetupDialog");
    }
}

/*
 * Click handler that flips a MaterialSwitch, letting a click on another view toggle it.
 */
package app.lookup;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class SwitchClickListener implements View.OnClickListener {
    public final int mode;
    public final MaterialSwitch toggleSwitch;

    public SwitchClickListener(MaterialSwitch _toggleSwitch, int _mode) {
        this.mode = _mode;
        this.toggleSwitch = _toggleSwitch;
    }

    @Override
    public final void onClick(View v) {
        // Every mode, 0 or otherwise, calls toggle, which fires the switch's checked-change
        // listener just as a user flip would.
        switch (this.mode) {
            case 0:
                this.toggleSwitch.toggle();
                return;
            default:
                this.toggleSwitch.toggle();
                return;
        }
    }
}

/*
 * Dialog button listener that starts the system accessibility settings screen through the Context
 * held by the given SettingsScreen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

public final class AccessibilitySettingsListener implements DialogInterface.OnClickListener {
    /**
     * Picks the switch branch in onClick; 0 and every other value open the same accessibility
     * settings intent.
     */
    public final int kind;
    public final SettingsScreen screen;

    public AccessibilitySettingsListener(SettingsScreen settingsScreen, int i) {
        this.kind = i;
        this.screen = settingsScreen;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index i is not read; only kind picks the branch.
        switch (this.kind) {
            case 0:
                SettingsScreen settingsScreen = this.screen;
                settingsScreen.context.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                break;
            default:
                SettingsScreen settingsScreen2 = this.screen;
                settingsScreen2.context.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                break;
        }
    }
}

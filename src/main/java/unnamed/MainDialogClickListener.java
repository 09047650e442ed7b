/*
 * Handles dialog button clicks for MainActivity, with the behaviour fixed by the action code given
 * at construction. The index of the clicked button is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorvirix.MainActivity;
import com.lorvirix.ui.LanguageSetupActivity;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        // Action 0 opens language setup in target mode. Action 1 records that the target pack
        // migration prompt was dismissed. Any other value opens the system accessibility settings.
        switch(this.action) {
            case 0:
                mainActivity.startActivity(new Intent(mainActivity, LanguageSetupActivity.class).putExtra("mode", "target"));
                return;
            case 1:
                PrefsUtils.putBoolean(mainActivity.getSettings().prefs, "target_pack_migration_dismissed", true);
                return;
            default:
                mainActivity.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                return;
        }
    }
}

/*
 * Handles a dialog button for the main activity, with the action chosen by mode. Mode 0 switches
 * the stored mode preference to AddCustomRegionSheet.OVERLAYS and then applies settings. Mode 1,
 * like any other mode, opens the system accessibility settings screen. The index of the clicked
 * button is not consulted, so the listener's mode alone decides the action.
 */
package app.ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Intrinsics;
import com.lorvirix.MainActivity;

public final class SettingsDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public SettingsDialogClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                MainActivity activity = this.activity;
                boolean debug = MainActivity.DEBUG;
                Intrinsics.checkNotNullParameter("this$0", activity);
                activity.getPrefs().setMode(AddCustomRegionSheet.OVERLAYS);
                // applySettings runs after the preference is written, so it runs with OVERLAYS
                // already stored.
                activity.applySettings();
                break;
            }
            case 1: {
                MainActivity activity2 = this.activity;
                boolean debug2 = MainActivity.DEBUG;
                Intrinsics.checkNotNullParameter("this$0", activity2);
                // This action string is Settings.ACTION_ACCESSIBILITY_SETTINGS, and it opens the
                // system screen where accessibility services are enabled.
                activity2.startActivity(new android.content.Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                break;
            }
            default: {
                MainActivity activity3 = this.activity;
                boolean debug3 = MainActivity.DEBUG;
                Intrinsics.checkNotNullParameter("this$0", activity3);
                activity3.startActivity(new android.content.Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                break;
            }
        }
    }
}

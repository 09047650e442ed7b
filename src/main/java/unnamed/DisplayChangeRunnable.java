/*
 * Runnable that reports one display event for a display id to the main activity. The change type
 * chooses the log label: 0 for removal, 1 for addition and any other value for a change. Every
 * branch then does the same work: it logs the event and, unless the activity is finishing, asks it
 * to react to the new display set and resets the current overlay.
 */
package unnamed;

import android.os.Build;

import com.lorvirix.MainActivity;

public final class DisplayChangeRunnable implements Runnable {

    public final int changeType;
    public final MainActivity activity;
    public final int displayId;

    public DisplayChangeRunnable(MainActivity mainActivity, int displayId, int i) {
        this.changeType = i;
        this.activity = mainActivity;
        this.displayId = displayId;
    }

    @Override
    public final void run() {
        switch (changeType) {
            case 0:
                MainActivity mainActivity = this.activity;
                int i2 = this.displayId;
                // The display id and the label are joined by AdapterRegistry.concat; for example,
                // changeType 0 with display 2 logs text built from 2 and "displayRemoved:".
                String strD = AdapterRegistry.concat(i2, "displayRemoved:");
                MainState mainState = MainActivity.lastState;
                mainActivity.logDisplayEvent(strD);
                // A finishing activity only logs the event, so no display refresh or overlay reset
                // runs while it is being torn down.
                if (!mainActivity.isFinishing()) {
                    mainActivity.onDisplaysChanged();
                    // The API 30 display helper is used on Android 11 and later unless
                    // DeviceQuirks.forceLegacy is set; otherwise the legacy helper supplies the
                    // current overlay.
                    ActiveOverlay overlay = (!DeviceQuirks.forceLegacy && Build.VERSION.SDK_INT >= 30 ? DisplayApi30.INSTANCE : DisplayApiLegacy.INSTANCE).current();
                    // A null result from current() skips the reset, so a missing overlay is not an
                    // error.
                    if (overlay != null) {
                        ActiveOverlay.reset(overlay, 3);
                    }
                    return;
                }
                return;
            // Same steps as the removal case, logged with the "displayAdded:" label.
            case 1:
                MainActivity mainActivity2 = this.activity;
                int i3 = this.displayId;
                String strD2 = AdapterRegistry.concat(i3, "displayAdded:");
                MainState mainState2 = MainActivity.lastState;
                mainActivity2.logDisplayEvent(strD2);
                if (!mainActivity2.isFinishing()) {
                    mainActivity2.onDisplaysChanged();
                    ActiveOverlay overlay2 = (!DeviceQuirks.forceLegacy && Build.VERSION.SDK_INT >= 30 ? DisplayApi30.INSTANCE : DisplayApiLegacy.INSTANCE).current();
                    if (overlay2 != null) {
                        ActiveOverlay.reset(overlay2, 3);
                    }
                    return;
                }
                return;
            // Any changeType other than 0 or 1, negatives included, is treated as a change.
            default:
                MainActivity mainActivity3 = this.activity;
                int i4 = this.displayId;
                String strD3 = AdapterRegistry.concat(i4, "displayChanged:");
                MainState mainState3 = MainActivity.lastState;
                mainActivity3.logDisplayEvent(strD3);
                if (!mainActivity3.isFinishing()) {
                    mainActivity3.onDisplaysChanged();
                    ActiveOverlay overlay3 = (!DeviceQuirks.forceLegacy && Build.VERSION.SDK_INT >= 30 ? DisplayApi30.INSTANCE : DisplayApiLegacy.INSTANCE).current();
                    if (overlay3 != null) {
                        ActiveOverlay.reset(overlay3, 3);
                    }
                    return;
                }
                return;
        }
    }
}

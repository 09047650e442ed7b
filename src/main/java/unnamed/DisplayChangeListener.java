/*
 * Forwards every display add, change or removal from DisplayManager to
 * CaptureOverlaySettingsActivity.onDisplaysChanged with the stored activity and manager. The three
 * callbacks behave the same: the display id and the kind of event are not passed on, so the
 * handler receives only the activity and the manager.
 */
package unnamed;

import android.hardware.display.DisplayManager;

import com.lorvirix.ui.CaptureOverlaySettingsActivity;

/** Notifies the settings activity when a display is added, removed, or changed. */
public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final CaptureOverlaySettingsActivity settingsActivity;
    public final DisplayManager displayManager;

    public DisplayChangeListener(
            CaptureOverlaySettingsActivity captureOverlaySettingsActivity,
            DisplayManager displayManager
    ) {
        this.settingsActivity = captureOverlaySettingsActivity;
        this.displayManager = displayManager;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        CaptureOverlaySettingsActivity.onDisplaysChanged(settingsActivity, displayManager);
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        CaptureOverlaySettingsActivity.onDisplaysChanged(settingsActivity, displayManager);
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        CaptureOverlaySettingsActivity.onDisplaysChanged(settingsActivity, displayManager);
    }
}

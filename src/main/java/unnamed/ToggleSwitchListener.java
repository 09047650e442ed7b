/*
 * A click flips the switch at once, then starts a SettingToggleJob that receives the previous
 * update job and the new checked state, and stores the returned Job as the activity's updateJob.
 * Mode 0 builds the job with variant 1, and any other mode uses variant 0, so two switches can
 * share this listener class.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.ui.YomitanSettingsActivity;

/** Tap a switch row to toggle it and launch the matching settings update. */
public final class ToggleSwitchListener implements View.OnClickListener {
    public final YomitanSettingsActivity activity;
    public final int mode;
    public final MaterialSwitch switchView;
    public ToggleSwitchListener(MaterialSwitch sw, YomitanSettingsActivity ctx, int idx) {
        this.mode = idx;
        this.switchView = sw;
        this.activity = ctx;
    }
    @Override public void onClick(View v) {
        switch (mode) {
            case 0: {
                // The new state is computed from the switch's current state and shown before the
                // job starts, so the job receives the value the user now sees.
                boolean checked = !switchView.isChecked();
                switchView.setChecked(checked);
                // The previous job is handed to the new one so it can be replaced
                Job previousJob = activity.updateJob;
                // The job is launched through vz4.c on fr5.a of the activity, and it replaces the
                // stored reference before any earlier job finishes.
                activity.updateJob = vz4.c(fr5.a(activity), null, null, new SettingToggleJob(previousJob, activity, checked, null, 1), 3);
                return;
            }
            default: {
                boolean checked = !switchView.isChecked();
                switchView.setChecked(checked);
                Job previousJob = activity.updateJob;
                activity.updateJob = vz4.c(fr5.a(activity), null, null, new SettingToggleJob(previousJob, activity, checked, null, 0), 3);
                return;
            }
        }
    }
}

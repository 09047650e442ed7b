package unnamed;

import com.lorvirix.ui.YomitanSettingsActivity;

import kotlinx.coroutines.Job;

/** The cancel action of the Yomitan settings screen's progress dialog: kind 0 stops the running dictionary download. */
public final class YomitanCancelAction implements Transformer {
    public final YomitanSettingsActivity activity;
    public final int kind;

    public YomitanCancelAction(YomitanSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object transform(Object reason) {
        Job job = this.activity.downloadJob;
        if (job != null) {
            job.cancel(null);
        }
        return UnitValue.INSTANCE;
    }
}

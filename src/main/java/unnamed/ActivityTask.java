/*
 * Runnable whose kind picks a job for a MainActivity: kind 0 passes a new ActivityAction of kind 4
 * to runAction, and any other kind asks the activity's CaptureService to rebuild its overlay UI.
 */
package unnamed;

import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;

public final class ActivityTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public ActivityTask(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainState state = MainActivity.lastState;
                MainActivity activity = this.activity;
                // A destroyed or finishing activity gets no new action; the task simply returns.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    activity.runAction(new ActivityAction(activity, 4));
                    return;
                }
                return;
            default:
                MainActivity activity2 = this.activity;
                CaptureService captureService = activity2.captureService;
                // Without a CaptureService nothing is rebuilt.
                if (captureService != null) {
                    captureService.rebuildOverlayUi();
                    return;
                }
                return;
        }
    }
}

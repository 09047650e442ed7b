package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lorvirix.MainActivity;
import com.lorvirix.ui.KeepRunningActivity;

/**
 * Actions an activity hands to buttons and callbacks; the kind picks one. 0 is the back press
 * that nothing else handled, 4 routes MainActivity's home screen again, 10 opens the page about
 * keeping the app running, 18 records that the quick-settings tile was added.
 */
public final class ActivityAction implements Callback {
    public final Object owner;
    public final int kind;

    public ActivityAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Activity) this.owner).finishAfterTransition();
                break;
            case 4:
                ((MainActivity) this.owner).refreshState();
                break;
            case 10: {
                Activity activity = (Activity) this.owner;
                activity.startActivity(new Intent(activity, KeepRunningActivity.class));
                break;
            }
            case 18:
                new AnkiDeckApi((Activity) this.owner).prefs.edit().putBoolean("quick_tile_added", true).apply();
                break;
            default:
                break;
        }
        return UnitValue.INSTANCE;
    }
}

package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorvirix.LorviRixApplication;

import java.lang.ref.WeakReference;

/**
 * Merged activity lifecycle callbacks picked by kind. Kind 3 keeps LorviRixApplication.instance on
 * the resumed activity and kind 0 keeps LorviRixApplication.activities on the created ones; the
 * application clears both before registering them. Kinds 1 and 2 (registered once with
 * ActivityWatcher and ActivityTracker) show no work.
 */
public final class IndexedLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int kind;

    public IndexedLifecycleCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (this.kind == 0) {
            LorviRixApplication.activities.add(activity);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (this.kind == 0) {
            LorviRixApplication.activities.remove(activity);
        } else if (this.kind == 3) {
            WeakReference ref = LorviRixApplication.instance;
            if (ref != null && ref.get() == activity) {
                LorviRixApplication.instance = null;
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (this.kind == 3) {
            LorviRixApplication.instance = new WeakReference(activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}

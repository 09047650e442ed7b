/*
 * Keeps the shared collection ActivityTracker2.activities in step with started activities: an
 * activity is added after it starts and removed after it stops or is destroyed. Whenever the
 * collection actually changes, the runner held in ActivityTracker2.displayIdFinder is executed, if
 * one is set. Every other lifecycle callback does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * The application these callbacks were registered with, so they are registered once.
     */
    public static Application application;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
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

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        // The runner runs only when remove reports a change, so a destroy that follows a stop,
        // which already removed the activity, triggers nothing more.
        if (ActivityTracker2.activities.remove(activity)) {
            BackgroundTaskRunner backgroundTaskRunner = ActivityTracker2.displayIdFinder;
            // The runner may be unset; the change is then recorded without running anything.
            if (backgroundTaskRunner != null) {
                backgroundTaskRunner.execute();
            }
        }
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        // The runner runs only when add reports that the collection changed, so an activity that
        // is already present does not trigger it again.
        if (ActivityTracker2.activities.add(activity)) {
            BackgroundTaskRunner backgroundTaskRunner = ActivityTracker2.displayIdFinder;
            if (backgroundTaskRunner != null) {
                backgroundTaskRunner.execute();
            }
        }
    }

    @Override
    public final void onActivityPostStopped(Activity activity) {
        if (ActivityTracker2.activities.remove(activity)) {
            BackgroundTaskRunner backgroundTaskRunner = ActivityTracker2.displayIdFinder;
            if (backgroundTaskRunner != null) {
                backgroundTaskRunner.execute();
            }
        }
    }
}

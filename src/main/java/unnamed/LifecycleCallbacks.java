/*
 * Watches the app's activity lifecycle on behalf of an OverlayPopup and closes the popup when the
 * activity it belongs to is paused; every other callback does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final OverlayPopup owner;

    public LifecycleCallbacks(OverlayPopup owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        OverlayPopup owner = this.owner;
        // Identity comparison: only the exact activity the popup belongs to triggers the
        // dismissal, and pauses of other activities are ignored.
        if (activity == owner.activity) {
            // Pass LIFECYCLE_PAUSE so the popup can tell this close apart from a user dismissal.
            owner.onDismiss(DismissReason.LIFECYCLE_PAUSE);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}

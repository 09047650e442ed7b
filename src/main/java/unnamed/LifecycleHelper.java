/*
 * Lifecycle hooks for a platform Activity: one passes a LifecycleEvent to the activity's lifecycle
 * object when it has one, and the other installs a tagged DispatchReportFragment at most once per
 * fragment manager.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;

public abstract class LifecycleHelper {
    public static void attachListener(Activity activity, LifecycleEvent lifecycleEvent) {
        dl1 lifecycle;
        if (lifecycleEvent == null) {
            throw null;
        }
        // Activities that are not bl1, or whose w() returns null, are skipped silently.
        if ((activity instanceof bl1) && (lifecycle = ((bl1) activity).w()) != null) {
            lifecycle.d(lifecycleEvent);
        }
    }

    public static void installReportFragment(Activity activity) {
        DispatchReportFragment.LifecycleCallbacks.Companion.getClass();
        activity.registerActivityLifecycleCallbacks(new DispatchReportFragment.LifecycleCallbacks());
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new DispatchReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the commit at once, so the fragment is attached before this method returns.
            fragmentManager.executePendingTransactions();
        }
    }
}

/*
 * Tracks a set of activities and answers whether any of them is on a given display. hasDisplayId
 * walks the shared activities set and gets each activity's display id from defaultDisplayIdRef.
 * That reference is built in the static block, naming the defaultDisplayId method of a shared
 * instance, which reads the id from the platform display.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Display;

import com.lorvirix.LorviRixApplication;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ActivityTracker2 {
    public static LorviRixApplication application;
    public static BackgroundTaskRunner displayIdFinder;

    /**
     * Returns true at the first activity whose id equals displayId. An empty set, or a set where
     * no id matches, gives false. An activity whose id is null never matches.
     */
    public static boolean hasDisplayId(int displayId) {
        LinkedHashSet<Activity> c = ActivityTracker2.activities;
        if (c == null || !c.isEmpty()) {
            Iterator<Activity> it = c.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return false;
                }
                Activity activity = it.next();
                Integer id = (Integer) ActivityTracker2.defaultDisplayIdRef.call(activity);
                if (id != null) {
                    int itemId = id.intValue();
                    boolean z2 = itemId == displayId;
                    if (z2) {
                        break;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Insertion-ordered, so the scan visits activities in the order they were added, and each
     * activity is held once.
     */
    public final static LinkedHashSet<Activity> activities;
    public final static FunctionRef defaultDisplayIdRef;

    static {
        ActivityTracker2 canon = new ActivityTracker2();
        activities = new LinkedHashSet<>();
        defaultDisplayIdRef = new FunctionRef(1, canon, ActivityTracker2.class, "defaultDisplayId",
                "defaultDisplayId(Landroid/app/Activity;)Ljava/lang/Integer;", 0, 0, 10);
    }

    public ActivityTracker2() {
        super();
    }

    public final Integer defaultDisplayId(Activity activity) {
        // Activity.getDisplay exists from API 30; older versions fall back to the window manager's
        // default display.
        Display display = Build.VERSION.SDK_INT >= 30 ? activity.getDisplay() : activity.getWindowManager().getDefaultDisplay();
        return display != null ? Integer.valueOf(display.getDisplayId()) : null;
    }
}

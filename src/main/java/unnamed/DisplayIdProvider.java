package unnamed;

import android.app.Activity;

/**
 * The display of the app's most recently started activity that is still tracked, or null while
 * none is; screens opened from an overlay launch there.
 */
public final class DisplayIdProvider {
    public static Integer currentDisplayId() {
        Activity last = null;
        for (Activity activity : ActivityTracker2.activities) {
            last = activity;
        }
        if (last == null) {
            return null;
        }
        return (Integer) ActivityTracker2.defaultDisplayIdRef.call(last);
    }
}

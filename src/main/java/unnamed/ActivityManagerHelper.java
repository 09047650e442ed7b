package unnamed;

import android.app.ActivityManager;

import java.util.List;

/**
 * The system's records of how the package's processes ended (API 30+), newest first.
 */
public final class ActivityManagerHelper {
    public static List getHistoricalExitReasons(ActivityManager activityManager, String packageName) {
        // A pid of 0 and a maxNum of 0 ask for every retained record of the package.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 0);
    }
}

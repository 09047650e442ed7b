/*
 * Resolves the Intent for an activity's logical parent. It first asks the activity itself, and
 * otherwise reads the parent name through the package manager. The name comes from the manifest's
 * parentActivityName or from the android.support.PARENT_ACTIVITY meta-data. When the parent has no
 * parent of its own, Intent.makeMainActivity builds the Intent with the main action and launcher
 * category; otherwise the Intent only names the component.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.util.Log;

public abstract class ParentActivityResolver {
    public static Intent getParentActivityIntent(HostActivity activity) {
        Intent intentCreateParentActivityIntent = activity.getParentActivityIntent();

        if (intentCreateParentActivityIntent != null) {
            return intentCreateParentActivityIntent;
        }
        try {
            // A NameNotFoundException here concerns the calling activity itself, and it is
            // rethrown below as IllegalArgumentException.
            String parentActivity = getParentActivityName(activity, activity.getComponentName());
            if (parentActivity == null) {
                return null;
            }
            ComponentName component = new ComponentName(activity, parentActivity);
            try {
                if (getParentActivityName(activity, component) == null) {
                    return Intent.makeMainActivity(component);
                }
                return new Intent().setComponent(component);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivity + "' in manifest");
                return null;
            }
        } catch (PackageManager.NameNotFoundException e2) {
            throw new IllegalArgumentException(e2);
        }
    }

    public static Intent getParentActivityIntentFor(HostActivity activity, ComponentName sourceActivityName) throws PackageManager.NameNotFoundException {
        String parentActivity = getParentActivityName(activity, sourceActivityName);
        if (parentActivity == null) {
            return null;
        }
        // Unlike the method above, this builds the component with the source's package name and
        // lets lookup failures propagate to the caller.
        ComponentName component = new ComponentName(sourceActivityName.getPackageName(), parentActivity);
        if (getParentActivityName(activity, component) == null) {
            return Intent.makeMainActivity(component);
        }
        return new Intent().setComponent(component);
    }

    public static String getParentActivityName(Context context, ComponentName activityName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        ActivityInfo activityInfo = pm.getActivityInfo(activityName, 269222528);
        String parentActivity = activityInfo.parentActivityName;
        if (parentActivity != null) {
            return parentActivity;
        }
        BaseBundle metaData = activityInfo.metaData;
        if (metaData == null) {
            return null;
        }
        String metaParent = metaData.getString("android.support.PARENT_ACTIVITY");
        if (metaParent == null) {
            return null;
        }
        // a leading dot is relative to the application package
        if (metaParent.charAt(0) == '.') {
            // For example, with package name a.b the value .Main becomes a.b.Main.
            return context.getPackageName() + metaParent;
        }
        return metaParent;
    }
}
